// Part of the host, not of the app: Robolectric has no PDF library (the framework's PdfRenderer
// needs a native one), so under Robolectric a document cannot be loaded.
package com.evtetro.android.yck.activity.ui.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * Answers every document as the framework answers one it cannot load: with an IOException. The
 * viewer then opens on the file without pages, and its share still works.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        throw new IOException("Unable to load the document: no PDF library under Robolectric");
    }
}
