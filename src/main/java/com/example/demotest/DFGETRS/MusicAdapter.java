/*
 * Lists audio tracks in a RecyclerView, showing each track's name and its duration as mm:ss. The
 * adapter keeps the caller's list and listener as given; each bind reads the item at its position
 * and hooks a row tap that hands that AudioInfo to the listener's onFilterSelected. Row views come
 * from the ttttt layout and are bound through the nested Holder.
 */
package com.example.demotest.DFGETRS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.callback.FilterSelectListener;
import com.example.demotest.model.AudioInfo;

import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.Holder> {

    private Context context;
    private List<AudioInfo> audioList;
    private FilterSelectListener listener;

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_play)
        ImageView imgPlay;

        @BindView(R.id.txt_name)
        TextView txtName;

        @BindView(R.id.txt_use)
        TextView txtUse;
        @BindView(R.id.txt_duration)
        TextView txtDuration;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list is kept by reference, not copied, so later changes show once the adapter is
     * notified; listener must be non-null because the row click calls it unchecked.
     */
    public MusicAdapter(Context context, List<AudioInfo> audioList, FilterSelectListener listener) {
        this.context = context;
        this.audioList = audioList;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return audioList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ttttt, parent, false);
        return new Holder(view);
    }


    /**
     * Treats duration as milliseconds and pads minutes and seconds to two digits, e.g. 125000
     * gives 125 s, then 2 min 5 s, then "02:05"; minutes are not folded into hours, so 3600000
     * gives "60:00".
     */
    public String formatDuration(long duration) {
        if (duration == 0) {
            return "00:00";

        }
        long totalSeconds = duration / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        String minutesText = "" + minutes;
        String secondsText = "" + seconds;
        if (minutes < 10) {
            minutesText = "0" + minutes;
        }
        if (seconds < 10) {
            secondsText = "0" + seconds;
        }

        return minutesText + ":" + secondsText;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        final AudioInfo audio = audioList.get(position);

        holder.txtName.setText(audio.name);
        holder.txtDuration.setText(formatDuration(audio.duration));

        // The listener gets the AudioInfo captured at bind time, not one looked up again at click
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFilterSelected(audio);
            }
        });

    }

}
