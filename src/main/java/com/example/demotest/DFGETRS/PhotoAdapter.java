/*
 * Shows the photos of one PhotoGroup, chosen by selectedIndex, as a grid of square thumbnails with
 * a badge giving each photo's selection count. Images load through Glide at a third of the screen
 * width; a tap adds the photo to the app-wide selection kept in MyApplication, rebinds that cell
 * and tells the optional selection listener. Changing selectedIndex switches the group that both
 * getItemCount and onBindViewHolder read, so the adapter must be notified after it changes.
 */
package com.example.demotest.DFGETRS;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.birthdayvideomaker.photovideomaker.R;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.RequestManager;
import com.example.demotest.DFOOTRS.PhotoSelectActivity;
import com.example.demotest.MyApplication;
import com.example.demotest.model.Photo;
import com.example.demotest.model.PhotoGroup;
import com.example.demotest.callback.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {

    private Context context;

    private List<PhotoGroup> items = new ArrayList<>();
    public int selectedIndex = 0;

    private ItemClickListener<Object> selectionListener;
    private int columnWidth;

    private MyApplication app;

    private RequestManager requestManager;

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_photo)
        ImageView imgPhoto;

        @BindView(R.id.clickableView)
        View clickableView;

        @BindView(R.id.txtView1)
        TextView txtSelectedCount;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public PhotoAdapter(Context context, RequestManager requestManager, List<PhotoGroup> items) {
        this.context = context;
        this.items = items;
        this.requestManager = requestManager;
        // Span count 3 here only sizes the image requests; e.g. a 1080-pixel-wide screen gives
        // 360-pixel squares, and integer division drops any remainder.
        computeColumnWidth(context, 3);

        app = MyApplication.getInstance();
    }

    private void computeColumnWidth(Context context, int spanCount) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        columnWidth = width/spanCount;
    }

    public void setSelectionListener(ItemClickListener<Object> selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.zzzzz, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        final Photo photo = items.get(selectedIndex).getPhotos().get(position);

        // A count of zero hides the badge entirely instead of showing 0.
        if(photo.selectedCount==0){
            holder.txtSelectedCount.setVisibility(View.GONE);
        }else{
            holder.txtSelectedCount.setVisibility(View.VISIBLE);
            holder.txtSelectedCount.setText(String.valueOf(photo.selectedCount));
        }

        // Loads the path as a bitmap cropped to a columnWidth square, without fade-in, with a
        // half-size thumbnail shown first, so cells stay cheap to decode.
        BitmapTypeRequest<String> requestBuilder = requestManager.load(photo.getImagePath()).asBitmap();
        requestBuilder.centerCrop();
        requestBuilder.dontAnimate();
        requestBuilder.approximate();
        requestBuilder.override(columnWidth, columnWidth);
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(holder.imgPhoto);

        // When the selection already holds 8 photos the tap only shows a message, which requires
        // context to be a PhotoSelectActivity.
        holder.clickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // at most 8 photos can be selected
                if(app.selectedPhotos.size()<8){
                    // A null drawable means the image has not loaded or failed to, so the photo is
                    // refused with a toast rather than added.
                    if(holder.imgPhoto.getDrawable()==null){
                        Toast.makeText(context, "Image corrupted.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    app.addSelectedPhoto(photo);
                    // Rebinding this position redraws the cell, so its badge shows the photo's
                    // current count.
                    notifyItemChanged(position);
                    if (selectionListener != null)
                        selectionListener.onItemClick(view, photo);
                }else{
                    ((PhotoSelectActivity)context).showMessage("You can select only 8 photo");
                }

            }
        });

    }

    /**
     * Throws if items has no group at selectedIndex, e.g. an empty list with index 0.
     */
    @Override
    public int getItemCount() {
        return items.get(selectedIndex).getPhotos().size();
    }

}
