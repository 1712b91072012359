/*
 * Static helpers used across the app: string and BigDecimal number formatting and arithmetic,
 * regex input checks, soft keyboard and dialog window setup, manifest meta-data lookup, file and
 * media helpers, toasts, and intents for dialing and viewing PDFs. Quantities travel as decimal
 * strings; add, subtract and compareTo parse them with BigDecimal, and addVol and reduceVol chain
 * these to step a count shown in a TextView between 0 and 10000. metaData and getFileCacheDir
 * reach the application through BaseApplication.instance, so it must be set before they run.
 * Several helpers catch exceptions and return a default or the input unchanged, while the raw
 * arithmetic methods let parse errors propagate.
 */
package com.evtetro.android.yck.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.evtetro.android.base.BaseApplication;
import com.evtetro.android.utils.AppUtil;
import com.evtetro.android.utils.SDCardUtils;
import com.evtetro.android.utils.ToastUtil;
import com.evtetro.android.yck.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;

/**
 * 工具类
 */
public class Util {

    /**
     * Grouping pattern with up to two fraction digits, used by formatString when no pattern is
     * given; 1234567.891 becomes "1,234,567.89", since DecimalFormat rounds half-even by default.
     */
    public static final String NUM_FORMAT="#,###.##";
    /**
     * Same grouping but keeps up to nine fraction digits, with no trailing zeros: 1234.5 stays
     * "1,234.5".
     */
    public static final String NUM_FORMAT1="#,###.#########";
    /**
     * No comma and no fraction part in the pattern, so no grouping and rounding to a whole number:
     * 1234.6 formats as "1235".
     */
    public static final String NUM_FORMAT2 = "###";


    /**
     * 九宫格相册，上传本地封面文件目录
     */
    public static final String FILE_CACHE_PATH_SEGMENT_1 = "/imenu/fileCache/";

    /**
     * Pads to at least two digits: 5 becomes "05", while 123 stays "123".
     */
    public static String formatNumber2(int d) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        return decimalFormat.format(d);
    }


    /**
     * Null text yields "" so callers can chain string calls without a null check.
     */
    public static String getEditText(TextView et) {
        CharSequence csEdit = et.getText();
        if (csEdit == null) {
            return "";
        }
        return csEdit.toString();
    }

    public static String getEditTextTrimmed(TextView et) {
        CharSequence csEdit = et.getText();
        if (csEdit == null) {
            return "";
        }
        // Unlike getEditText, this variant trims surrounding whitespace.
        return csEdit.toString().trim();
    }


    public static String formatString(BigDecimal data)
    {
        // The empty pattern makes the overload below fall back to NUM_FORMAT.
        return formatString(data, "");
    }

    public static String formatString(BigDecimal data, String formatstr)
    {
        if (TextUtils.isEmpty(formatstr)) {
            formatstr = NUM_FORMAT;
        }

        DecimalFormat df = new DecimalFormat(formatstr);
        return df.format(data);
    }

    /**
     * The parse failure is caught and data keeps its prior value, so null or empty input returns
     * "" and non-numeric input comes back unchanged: ("12345.678", null) gives "12,345.68",
     * ("abc", null) gives "abc".
     */
    public static String formatString(String data, String formatstr)
    {
        if (TextUtils.isEmpty(data)) {
            data = "";
        }
        try {
            BigDecimal bdata = new BigDecimal(data);
            data = formatString(bdata, formatstr);
        } catch (Exception e) {
        }
        return data;
    }
    public static String formatMoney(long data) throws DataFormatException {
        // Groups thousands with no fractional part: 1234567 becomes "1,234,567".
        DecimalFormat df = new DecimalFormat("###,###");
        return df.format(data);
    }

    /**
     * Treats price as hundredths of a unit and joins the whole part with the trimmed fraction from
     * formitPriceDecimal: 1205 gives "12.05", 1250 gives "12.5", 1200 gives "12".
     */
    public static String formitPriceOnly(int price) {
        int intprice = price / 100;
        String strmoney = String.valueOf(intprice);
        String strdecimal = formitPriceDecimal(price);
        return strmoney + strdecimal;
    }

    public static String formitPriceDecimal(int price) {
        // Only the last two digits matter: wei is the tens digit, ge the units. For 1250, wei=5
        // and ge=0 give ".5"; for 1205, wei=0 takes the ".0" branch and ge=5 is appended for
        // ".05"; for 1200 both are 0 and the result is "".
        int decprice = price % 100;
        int wei = decprice / 10;//十位
        int ge = decprice % 10;//个位
        String strdec = "";
        if (wei > 0) {
            strdec = "." + wei;
        } else if (wei == 0 && ge > 0) {
            //分转元时，十位为0，个位不为0，则小数位为".0"
            strdec = ".0";
        }
        // The units digit is appended only when non-zero, so 1230 yields ".3" rather than ".30".
        if (ge > 0) {
            strdec = strdec + ge;
        }
        return strdec;
    }


    /**
     * 判断是否为两位小数
     * @param obj
     * @return
     */
    public static boolean judgeTwoDecimal(Object obj) {
        boolean flag = false;
        try {
            if (obj != null) {
                String str = obj.toString();
                // Optional leading plus, at least one integer digit and, if a dot appears, one or
                // two digits after it: "12", "+3.5" and "0.99" pass; "12.345", "-1", ".5" and
                // "12." fail.
                Pattern pattern = Pattern.compile("^[+]?([0-9]+(\\.[0-9]{1,2})?)$");
                Matcher matcher = pattern.matcher(str);
                if (matcher.matches()) {
                    flag = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    public static <T> boolean isEmptyList(List<T> list) {
        // Null and empty both count as empty.
        if (list == null || list.isEmpty() == true) {
            return true;
        } else {
            return false;
        }
    }

    public static void putIfValid(Map<String, Object> paraMap, String key, String value) {
        // Only null values are skipped; an empty string is still stored, and an existing key is
        // overwritten.
        if (value != null) {
            paraMap.put(key, value);
        }
    }

    public static void putmapIfValid(Map<String, String> paraMap, String key, String value) {
        // Same null-only rule for a map of strings.
        if (value != null) {
            paraMap.put(key, value);
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param context
     * @param v        view对象
     * @param isClear  是否清除焦点
     */
    public static void hideSoftware(Context context, View v, boolean isClear) {
        if (isClear)
            v.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the input method for the window that v belongs to; flag 0 adds no extra
        // conditions.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /** 用于显示键盘 */
    public static void showSoftware(Context context,View v,boolean isClear)
    {
        if (isClear) {
            // Focus is requested only when isClear is true; otherwise v should already hold focus
            // for the keyboard to attach to it.
            v.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    /**
     * <p> Description: 从AndroidManifest.xml的meta-data中读取metaName对应的Value </p>
     *
     * @param metaName
     * @return
     * @see String
     */
    public static final String metaData(final String metaName) {
        // Returns "" for an empty name, a missing key or any failure, including an application
        // with no meta-data bundle, where the resulting NullPointerException is caught. Non-string
        // values go through toString, so an integer 5 gives "5".
        String metaData = "";

        if (TextUtils.isEmpty(metaName)) {
            return metaData;
        }

        try {
            Context context = BaseApplication.instance;
            PackageManager packageManager = context.getPackageManager();
            String appPackageName = AppUtil.getAppPackageName();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(appPackageName, PackageManager.GET_META_DATA);
            final Object metaDataValue = appInfo.metaData.get(metaName);
            if (null != metaDataValue) {
                if (metaDataValue instanceof String) {
                    metaData = (String) metaDataValue;
                } else {
                    metaData = metaDataValue.toString();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return metaData;
    }


    /**
     * Anchors the dialog window to the bottom of the screen and, on devices with an on-screen
     * navigation bar, hides that bar.
     */
    public static Window getDialogWindow(Context mContext, Dialog mDialog){
        final Window dialogWindow = mDialog.getWindow();
        //有导航键时隐藏导航栏
        if(checkDeviceHasNavigationBar(mContext)){
            dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // The bar reappears on user interaction; the listener reapplies immersive-sticky flags
            // on every visibility change so it hides again.
            dialogWindow.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            });
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        return  dialogWindow;
    }
    /**
     * Starts from the framework resource config_showNavigationBar, then lets the qemu.hw.mainkeys
     * system property override it: "1" means hardware keys and no bar, "0" forces a bar, anything
     * else keeps the resource value.
     */
    private static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is not in the public SDK, hence the reflection; any failure is
            // swallowed and the resource answer stands.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    /**
     * 获取文件缓存地址
     */
    public static String getFileCacheDir() {
        // Uses external storage when SDCardUtils reports it available, otherwise the app's
        // internal cache dir; the returned path ends with "/" so callers can append a file name
        // directly.
        String strDir = "";
        if (SDCardUtils.isAvailable()) {
            String sdcardpath = Environment.getExternalStorageDirectory().toString();
            strDir = sdcardpath + FILE_CACHE_PATH_SEGMENT_1;
        } else {
            strDir = BaseApplication.instance.getCacheDir() + FILE_CACHE_PATH_SEGMENT_1;
        }
        File file = new File(strDir);
        if (!file.exists()) {
            // Creates the directory and any missing parents on first use.
            file.mkdirs();
        }
        return strDir;
    }

    public static File getAppFilesDir(Context context) {
        return context.getFilesDir();
    }


    /**
     * 播放消息来临时的提示音
     *
     * @param context
     */
    public static void playRingTone(Context context) {
        try {
            // Uses the default notification sound; when none is configured the method returns
            // silently, and errors while playing are swallowed.
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (uri == null) {
                return;
            }
            Ringtone tone = RingtoneManager.getRingtone(context, uri);
            tone.play();
        } catch (Exception e) {
        }
    }

    /**
     * 检查密码
     **/
    public static boolean isValidPassword(String strPassword) {
        // Only length is checked, 6 to 20 characters inclusive; null throws.
        return strPassword.length() >= 6 && strPassword.length() <= 20;
    }

    public static boolean isPhone(String strPhone) {
        if (strPhone != null) {
            strPhone = strPhone.trim();
        }
        // "*" allows zero digits, so an empty or whitespace-only string passes; any non-digit such
        // as "+" or "-" fails, and length is not checked.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(strPhone);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public static Map formatSKUInfo(String json) {
        // Without type information Gson builds a Map and turns every JSON number into a Double, so
        // {"qty":2} yields 2.0.
        return new Gson().fromJson(json, Map.class);
    }


    public static void showSuccessToast(Context context) {
        // Text comes from the common_success string resource, shown with ToastUtil's short
        // duration.
        ToastUtil.sToastUtil.shortDuration(context, context.getResources().getString(R.string.common_success)).show();
    }

    public static void showToast(Context context, int msgid) {
        ToastUtil.sToastUtil.shortDuration(context, context.getResources().getString(msgid)).show();
    }

    public static void showToast(Context context, String msgStr) {
        ToastUtil.sToastUtil.shortDuration(context, msgStr).show();
    }

    public static String getResourceString(Context context,int msgid) {
        return context.getResources().getString(msgid);
    }



    //**************************mobile client related tool************************************

    /**
     * 获取对应文件的文件大小
     * @param f 对应的文件
     * @return 文件大小
     * @throws Exception 读取文件失败时抛出
     */
    public static long getFileSize(File f) throws Exception {
        // A missing file reports 0 instead of throwing; otherwise the size is what
        // FileInputStream.available reports, and open or read errors propagate.
        long size = 0;
        if (f.exists()){
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        }
        else{
            size = 0;
        }
        return size;
    }

    // 获取视频的第一帧图片
    public static Bitmap getVideoThumb(String path) {
        // release runs in finally whether setDataSource succeeds or throws, so the retriever is
        // always freed and the original exception still propagates.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 数量加1，最大为1W
     */
    public static void addVol(TextView tvPriceNum) {
        try {
            // Empty text starts the count at "1"; otherwise 1 is added with BigDecimal and the
            // result clamped at 10000: "9999.5" becomes "10000.5", which is greater, so "10000" is
            // shown. Non-numeric text makes add throw and the field resets to "0".
            String priceNum = tvPriceNum.getText().toString().trim();
            if (TextUtils.isEmpty(priceNum)) {
                tvPriceNum.setText("1");
                return;
            }
            String addNum = add(priceNum, "1");
            if (compareTo(addNum, "10000") == 1) {
                tvPriceNum.setText("10000");
            } else {
                tvPriceNum.setText(addNum);
            }
        } catch (Exception e) {
            tvPriceNum.setText("0");
        }
    }

    /**
     * 数量减1，加最小为0
     */
    public static void reduceVol(TextView tvPriceNum) {
        try {
            // Empty text is left untouched; a result of 0 or below shows "0", e.g. "0.5" minus 1
            // is -0.5 and becomes "0"; non-numeric text also resets to "0".
            String priceNum = tvPriceNum.getText().toString().trim();
            if (TextUtils.isEmpty(priceNum)) {
                return;
            }
            String subNum = subtract(priceNum, "1");
            if (compareTo(subNum, "0") == -1 || compareTo(subNum, "0") == 0) {
                tvPriceNum.setText("0");
            } else {
                tvPriceNum.setText(subNum);
            }
        } catch (Exception e) {
            tvPriceNum.setText("0");
        }
    }

    /**
     * 保留几位小数  传完整的double值 并设置保留位数  返回保留后的string
     *
     * @param value
     * @param num
     * @return
     */
    public static String reTheDecDigits(String value, int num) {

        // Delegates unchanged, so rounding is always half up.
        return Util.reTheDecDigitsRoundHalfUp(value, num);

    }

    /**
     * 保留几位小数  传完整的double值 并设置保留位数  返回保留后的string
     * BigDecimal.ROUND_HALF_UP
     * @param value
     * @param num
     * @return
     */
    public static String reTheDecDigitsRoundHalfUp(String value, int num) {

        // On a parse failure the original value is returned, and null comes back as null since
        // that exception is caught too. ("2.345", 2) gives "2.35", ("2", 2) gives "2.00", ("2.5",
        // 0) gives "3".
        String tempS = value;
        try {
            BigDecimal big = new BigDecimal(value);
            big = big.setScale(num, BigDecimal.ROUND_HALF_UP);
            tempS = big.toString();
        } catch (Exception e) {
        }
        return tempS;

    }

    /**
     * 乘法
     *
     * @param value1
     * @param value2
     * @return
     */
    public static String multiply(String value1, String value2) {

        // Non-numeric or null operands throw; the product's scale is the sum of the operand
        // scales, so "1.5" times "2.00" gives "3.000".
        BigDecimal bigNum1 = new BigDecimal(value1);
        BigDecimal bigNum2 = new BigDecimal(value2);
        bigNum1 = bigNum1.multiply(bigNum2);
        return bigNum1.toString();

    }

    /**
     * 加法
     *
     * @param value1
     * @param value2
     * @return
     */
    public static String add(String value1, String value2) {
        // The sum keeps the larger scale: "1.50" plus "1" gives "2.50"; non-numeric input throws
        // NumberFormatException.
        BigDecimal bigNum1 = new BigDecimal(value1);
        BigDecimal bigNum2 = new BigDecimal(value2);
        bigNum1 = bigNum1.add(bigNum2);
        return bigNum1.toString();

    }

    /**
     * 减法
     *
     * @param value1
     * @param value2
     * @return
     */
    public static String subtract(String value1, String value2) {

        // Same scale rule as add: "5" minus "0.25" gives "4.75"; bad input throws.
        BigDecimal bigNum1 = new BigDecimal(value1);
        BigDecimal bigNum2 = new BigDecimal(value2);
        bigNum1 = bigNum1.subtract(bigNum2);
        return bigNum1.toString();
    }

    /**
     * 比较大小
     *
     * @param value1
     * @param value2
     * @return -1 value1<value2; 0 value1=value2; 1 value1>value2
     */
    public static int compareTo(String value1, String value2) {
        // Compares value and ignores scale, so "2.0" against "2" returns 0; BigDecimal.compareTo
        // yields exactly -1, 0 or 1, which addVol and reduceVol test for.
        BigDecimal bigNum1 = new BigDecimal(value1);
        BigDecimal bigNum2 = new BigDecimal(value2);
        return bigNum1.compareTo(bigNum2);
    }

    //判断是否为数字 正负数字和小数都是可以的
    public static final boolean isNumber(String str) {
        // The emptiness check trims, but the regex runs on the untrimmed string, so " 5" is
        // rejected; "-3.2" and "+7" pass, while ".5" and "5." fail.
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        return str.matches("^[-+]?[0-9]+(\\.[0-9]+)?$");
    }

    //判断是否为小数 包含整数  and 负数
    public static final boolean isDouble(String str) {
        if (str == null || "".equals(str.trim())) {
            return false;
        }

        // matches needs the whole string to fit one alternative; the second admits a bare fraction
        // such as ".5", which isNumber rejects, but "-.5" still fails, and its empty match is
        // ruled out by the check above.
        return str.matches("(^[-+]?[0-9]+(\\.[0-9]+)?$)|((\\.[0-9]+)?$)");
    }


    /**
     * 判断传入数字是否大于0
     *
     * @param str
     * @return
     */
    public static boolean isNumBigThanZero(String str) {
        // Double.valueOf ignores surrounding whitespace and accepts exponents, so " 2 " and "1e3"
        // count as positive; null or unparseable input returns false.
        boolean isNumBig0 = true;
        double number = 0.00;
        try {
            number = Double.valueOf(str);
        } catch (Exception e) {
            return false;
        }
        if (number <= 0.00) {
            isNumBig0 = false;
        }
        return isNumBig0;
    }

    /**
     * 处理主题栏文字：按空格拆分，恰好两段时取第二段，否则原样返回
     */
    public static String getSubject(String pSubject){
        // Splits on single spaces: "A B" returns "B", but "A  B" with two spaces splits into three
        // parts and comes back whole, as does "A B C"; null throws.
        String[] subjectNew = pSubject.split(" ");
        if(subjectNew.length==2){
            return subjectNew[1];
        }else{
            return pSubject;
        }
    }



    /**
     * 拨打电话（打开拨号界面）
     *
     * @param context
     * @param phoneNum 电话号码
     */
    public static void callPhone(Context context, String phoneNum) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and needs no call
            // permission; failures such as a missing dialer are printed, not thrown.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getEncryptPhone(String phone) {
        // Keeps the first three and last four characters around "***": "13812345678" becomes
        // "138***5678". Input shorter than 4 characters throws, and for lengths 4 to 6 the parts
        // overlap, e.g. "12345" gives "123***2345".
        int endIndex = phone.length() - 4;
        String phoneSub3 = phone.substring(0, 3);
        String phoneEnd4 = phone.substring(endIndex);

        return phoneSub3 + "***" + phoneEnd4;
    }

    public static String getEncryptPhone2(String phone) {
        if (phone == null) {
            return "";
        }

        // 13位号码，特殊处理
        if (phone.length() == 13) {
            // 去掉前两位前缀
            String pureNum = phone.substring(2);
            // After the two-character cut, "8613812345678" is masked as "138***5678".
            int endIndex = pureNum.length() - 4;
            String phoneSub3 = pureNum.substring(0, 3);
            String phoneEnd4 = pureNum.substring(endIndex);

            return phoneSub3 + "***" + phoneEnd4;
        } else {
            if (phone.length() < 4) {
                // Short input is returned unmasked instead of throwing as getEncryptPhone does;
                // lengths 4 to 6 still overlap the same way.
                return phone;
            }

            int endIndex = phone.length() - 4;
            String phoneSub3 = phone.substring(0, 3);
            String phoneEnd4 = phone.substring(endIndex);

            return phoneSub3 + "***" + phoneEnd4;
        }
    }



    /**
     * 其他  调用其他的PDF阅读软件打开
     *
     * @param filePath
     */
    public static void openPdfFileOther(Context activity, String filePath) {
        File pdfFile = new File(filePath);
        // The authority is the package name plus ".fileprovider", which must match a FileProvider
        // declared in the manifest whose paths cover filePath; otherwise getUriForFile throws,
        // before the try block.
        Uri path = FileProvider.getUriForFile(activity, AppUtil.getAppPackageName() + ".fileprovider", pdfFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets a non-Activity context start the viewer; the read grant below lets the
        // external app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(path, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles application/pdf, so the user sees pdf_no_app; other start
            // failures are ignored.
            showToast(activity, activity.getResources().getString(R.string.pdf_no_app));
        } catch (Exception e) {
        }
    }
}
