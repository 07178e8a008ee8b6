/*
 * Lists plain-text wishes, each row with a copy and a share button. Each bind sets the message
 * text and attaches two click handlers that capture that row's string: copy puts it on the system
 * clipboard and shows a short toast, and share opens the system chooser for a plain-text send.
 */
package com.example.demotest.DFGETRS;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.birthdayvideomaker.photovideomaker.R;

import java.util.List;

public class WishAdapter extends RecyclerView.Adapter<WishAdapter.Holder> {

    private Context context;
    private List<String> messages;

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_msg)
        TextView txtMsg;

        @BindView(R.id.img_copy)
        ImageView imgCopy;
        @BindView(R.id.img_share)
        ImageView imgShare;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The message list is kept by reference, so edits to it appear only after the adapter is
     * notified.
     */
    public WishAdapter(Context context, List<String> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyyyy, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        final String message = messages.get(position);

        holder.txtMsg.setText(message);

        holder.imgCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard =
                        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label "Birthday Wish" describes the clip; only the message itself is the
                // copied text.
                ClipData clip = ClipData.newPlainText("Birthday Wish", message);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copy To Clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any exception while starting the chooser, such as no app handling the send, is
                // only logged under a debug tag; the user sees nothing.
                try{
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                    // Wrapping in createChooser makes the system ask which app to use each time
                    // instead of using a default.
                    context.startActivity(Intent.createChooser(shareIntent, "Send Wish"));
                }catch (Exception e){
                    Log.d("FGYVCXWE", "shareApp: "+e);
                }

            }
        });
    }

}
