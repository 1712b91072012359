/*
 * Stand-in for the device's PDF renderer (a host part, not rebuilt): Robolectric has no native PDF
 * library, so this Robolectric shadow of android.graphics.pdf.PdfRenderer lets the viewer's own
 * page code run. It reads the page tree of the file (the page count from its /Count, each page's
 * size in points from its /MediaBox) and renders every page plain white; it draws no content.
 * robolectric.properties registers it for the tests and the start command.
 */
package stub.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)endobj", Pattern.DOTALL);
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+\\d+\\s+R");

    @RealObject
    private PdfRenderer mRealRenderer;
    private int mPageCount;
    /** Width and height in points of each page, in the page tree's order. */
    private final List<int[]> mSizes = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The descriptor stays open: the viewer closes it after the renderer.
        InputStream in = new FileInputStream(input.getFileDescriptor());
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String pdf = bytes.toString(StandardCharsets.ISO_8859_1.name());
        Map<String, String> objects = new HashMap<>();
        Matcher object = OBJECT.matcher(pdf);
        while (object.find()) {
            objects.put(object.group(1), object.group(2));
        }
        try {
            int header = pdf.indexOf("%PDF-");
            if (header < 0 || header > 1024) {
                throw new IllegalArgumentException("no PDF header");
            }
            String catalog = objects.get(last(pdf, "/Root\\s+(\\d+)\\s+\\d+\\s+R"));
            String root = objects.get(last(catalog, "/Pages\\s+(\\d+)\\s+\\d+\\s+R"));
            mPageCount = Integer.parseInt(last(root, "/Count\\s+(\\d+)"));
            addPages(objects, root, null);
        } catch (RuntimeException e) {
            throw new IOException("file not in PDF format or corrupted");
        }
    }

    /** Adds the pages under a page tree node; a page without its own /MediaBox inherits one. */
    private void addPages(Map<String, String> objects, String node, String inheritedBox) {
        Matcher box = Pattern.compile("/MediaBox\\s*\\[([^\\]]*)\\]").matcher(node);
        String mediaBox = box.find() ? box.group(1) : inheritedBox;
        Matcher kids = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]").matcher(node);
        if (!Pattern.compile("/Type\\s*/Pages\\b").matcher(node).find() || !kids.find()) {
            String[] corners = mediaBox.trim().split("\\s+");
            mSizes.add(new int[]{
                    (int) Math.abs(Double.parseDouble(corners[2]) - Double.parseDouble(corners[0])),
                    (int) Math.abs(Double.parseDouble(corners[3]) - Double.parseDouble(corners[1]))});
            return;
        }
        Matcher ref = REF.matcher(kids.group(1));
        while (ref.find()) {
            addPages(objects, objects.get(ref.group(1)), mediaBox);
        }
    }

    /** The first group of the last match of the regex in the text. */
    private static String last(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        String found = null;
        while (matcher.find()) {
            found = matcher.group(1);
        }
        if (found == null) {
            throw new IllegalArgumentException(regex);
        }
        return found;
    }

    @Implementation
    protected int getPageCount() {
        return mPageCount;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, mRealRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    /** A page of the document: its size in points, rendered plain white. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int[] mSize;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            mSize = ((ShadowPdfRenderer) Shadow.extract(renderer)).mSizes.get(index);
        }

        @Implementation
        protected int getWidth() {
            return mSize[0];
        }

        @Implementation
        protected int getHeight() {
            return mSize[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }
}
