package com.evtetro.hawaer.qasdk.util

/**
 * Configuration shared by every conversation view. ConversationView.init overwrites the
 * application values with the ones its Intent carries.
 */
class Constants {
    companion object {
        /**
         * Base URL of the assistant's server: the Java system property `yck.qa.url`, read on each
         * call, else the production host.
         */
        val baseUrl: String
            get() = System.getProperty("yck.qa.url", "https://chat.qa-service.example")

        var applicationId = "YOUR_APPLICATION_ID"
        var applicationName = ""
        var appSecret = "YOUR_APP_SECRET"
        var knowledgeId: Long = 1
    }
}
