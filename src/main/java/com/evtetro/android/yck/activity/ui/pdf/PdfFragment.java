/*
 * Shows a local PDF file as a vertical, scrolling list of page images. onCreateView copies the
 * "name" and "url" arguments into the view model, sets the toolbar title and a right-hand image
 * button, then calls openRender. openRender opens the file read-only with a PdfRenderer and
 * attaches a PageAdapter to the RecyclerView only if that succeeds. The adapter draws each page
 * into a new bitmap as wide as mWidth when the row is bound. The renderer and its file descriptor
 * stay open for the fragment's whole life and are closed in onDestroy.
 */
package com.evtetro.android.yck.activity.ui.pdf;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.utils.UnitUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.databinding.FragmentPdfBinding;
import com.evtetro.android.yck.databinding.ItemPdfBinding;
import com.evtetro.android.yck.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfFragment extends BaseFragment {
    private PdfViewModel mViewModel;

    /**
     * Read-only descriptor for the PDF file; PdfRenderer reads from it, so it must stay open until
     * the renderer is closed.
     */
    private ParcelFileDescriptor mDescriptor;

    /**
     * Null when the file is missing or could not be opened; in that case no adapter is set and the
     * list stays empty.
     */
    private PdfRenderer mRenderer;

    private FragmentPdfBinding mBinding;

    private PageAdapter mAdapter;

    /**
     * Width in pixels of every rendered page bitmap, taken from UnitUtil.getScreenWidth() before
     * any page is drawn.
     */
    private int mWidth;

    private int mHeight;

    private List<Bitmap> mBitmapList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PdfViewModel.class);
        mBinding = FragmentPdfBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();

        if (getArguments() != null) {
            mViewModel.mName = getArguments().getString("name");
            mViewModel.mUrl = getArguments().getString("url");
        }
        // Set before openRender so it is ready when the adapter binds its first row and renderPage
        // reads it.
        mWidth = UnitUtil.getScreenWidth();
        initToolBar();
        openRender();
        return mRootView;
    }

    private void initToolBar() {
        initToolBar(0, mViewModel.mName, "", null);
        mBinding.fragToolbar.rightImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_share, null));
        mBinding.fragToolbar.rightImg.setVisibility(View.VISIBLE);
        // The click does nothing if the file no longer exists at the stored path.
        mBinding.fragToolbar.rightImg.setOnClickListener(v -> {
            File file = new File(mViewModel.mUrl);
            if (file.exists()) {
               Util.openPdfFileOther(mContext, mViewModel.mUrl);
            }
        });
    }

    /**
     * Returns early, with no adapter, when the file is missing or the renderer cannot be built;
     * open errors are only printed.
     */
    private void openRender() {
        File file = new File(mViewModel.mUrl);
        if (!file.exists()) {
            return;
        }
        try {
            mDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            if (mDescriptor != null) {
                mRenderer = new PdfRenderer(mDescriptor);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mRenderer == null) {
            return;
        }
        mAdapter = new PageAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.viewpager.setLayoutManager(manager);
        mBinding.viewpager.setAdapter(mAdapter);
    }

    private Bitmap renderPage(PdfRenderer.Page currentPage) {
        // The height keeps the page's aspect ratio at the target width; the 1.0 makes the math
        // double. For example, a 612 x 792 page at mWidth 1080 gives 792 * 1080 / 612 = 1397.6,
        // cut to 1397.
        Bitmap bitmap = Bitmap.createBitmap(mWidth, (int) (currentPage.getHeight() * 1.0 * mWidth / currentPage.getWidth()), Bitmap.Config.ARGB_8888);
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // PdfRenderer allows only one open page at a time, so the page is closed here before the
        // next openPage call.
        currentPage.close();
        return bitmap;
    }

    /**
     * The renderer lives until the fragment itself is destroyed, not just its view, so it is
     * closed here before calling the superclass.
     */
    @Override
    public void onDestroy() {
        try {
            closeRenderer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * The renderer is closed before the descriptor it reads from; a descriptor whose file was no
     * PDF is closed too.
     */
    private void closeRenderer() throws IOException {
        if (null != mRenderer) {
            mRenderer.close();
        }
        if (null != mDescriptor) {
            mDescriptor.close();
        }
    }

    class PageAdapter extends RecyclerView.Adapter<PageAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemPdfBinding binding = ItemPdfBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull PageAdapter.ViewHolder holder, int position) {
            // The adapter position is the zero-based page index; a new bitmap is rendered on every
            // bind.
            Bitmap bitmap = renderPage(mRenderer.openPage(position));
            holder.photoView.setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            // Safe to call only because the adapter is created after mRenderer is known to be
            // non-null.
            return mRenderer.getPageCount();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            ImageView photoView;

            public ViewHolder(@NonNull ItemPdfBinding binding) {
                super(binding.getRoot());
                photoView = binding.ivPdf;
            }
        }
    }
}
