/*
 * Lets the user pick an MP3 from the device's media store and cut a section of it. LoadSongsTask
 * queries the songs off the main thread and fills the list. Tapping a song opens showTrimDialog,
 * which prepares a MediaPlayer for preview and a range seekbar whose thumbs write the static
 * trimStartMs and trimEndMs. PlayPauseListener, its watcher thread and the completion listener all
 * read those two fields to keep preview inside the selection. Select converts the range to byte
 * offsets in proportion to the file length, copies those bytes to a temp file, and finishes with
 * RESULT_OK and the file path in the "url" extra.
 */
package com.example.demotest.DFOOTRS;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.birthdayvideomaker.photovideomaker.R;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.example.demotest.DFGETRS.MusicAdapter;
import com.example.demotest.callback.FilterSelectListener;
import com.example.demotest.util.AppConstants;
import com.example.demotest.model.AudioInfo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MusicCutterActivity extends BaseActivity {

    // Reads the whole source file byte by byte.
    public class FileReaderThread extends Thread{

        public void run(){
            super.run();
            BufferedInputStream bis = null;

            try {
                bis = new BufferedInputStream(new FileInputStream(sourceFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }

            // The array gets one slot per byte of sourceFile. A read that throws is logged, and
            // the loop goes on with the next index.
            int arraySize = (int)sourceFile.length();
            int[] bytes = new int[arraySize];
            for(int i =0; i<arraySize ; i++){
                try {
                    bytes[i] = bis.read();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs loadSongs off the main thread and stores the result in songs, then onPostExecute builds
     * the adapter on the main thread. loadingDialog is shown before the query and dismissed in
     * both outcomes, including an empty list.
     */
    public class LoadSongsTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {
            songs = loadSongs();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (songs != null && songs.size() > 0) {
                // A tap on a list item arrives through FilterSelectListener and opens the trim
                // dialog for that song.
                songAdapter = new MusicAdapter(MusicCutterActivity.this, songs, new FilterSelectListener() {
                    @Override
                    public void onFilterSelected(AudioInfo audio) {
                        showTrimDialog(audio);
                    }
                });
                rvMusic.setLayoutManager(new LinearLayoutManager(MusicCutterActivity.this));
                rvMusic.setItemAnimator(new DefaultItemAnimator());
                rvMusic.setAdapter(songAdapter);
                songAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(MusicCutterActivity.this, "No Music Found!", Toast.LENGTH_LONG).show();
            }
            loadingDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog.show();
        }
    }

    /**
     * Toggles preview playback in the trim dialog. Because the class is static, it reaches the
     * player through the activity reference. playbackThread holds the current watcher so that
     * pause and dismiss can interrupt it.
     */
    private static class PlayPauseListener implements View.OnClickListener{

        final long durationMs;
        final MusicCutterActivity activity;
        Thread playbackThread;
        final ImageView playPauseButton;

        private PlayPauseListener(MusicCutterActivity activity, ImageView playPauseButton, long durationMs, Thread playbackThread){
            this.activity = activity;
            this.playPauseButton = playPauseButton;
            this.durationMs = durationMs;
            this.playbackThread = playbackThread;
        }

        @Override
        public void onClick(View view) {
            // Every play starts from trimStartMs, so pausing and then playing again restarts at
            // the selection start rather than where playback stopped.
            if(!activity.player.isPlaying()) {
                activity.player.seekTo((int) trimStartMs);
                activity.player.start();
                playPauseButton.setImageResource(R.drawable.icon_pause);
                // A new watcher thread is started on every play. Pausing, or dismissing the dialog,
                // interrupts it.
                playbackThread = new Thread(new SeekLoopRunnable(this));
                playbackThread.start();
            }
            else{
                activity.player.pause();
                if(playbackThread != null){
                    playbackThread.interrupt();
                }
                playPauseButton.setImageResource(R.drawable.icon_play);
            }
        }

        private static class SeekLoopRunnable implements Runnable{

            final PlayPauseListener listener;

            private SeekLoopRunnable(PlayPauseListener listener){
                this.listener = listener;
            }

            // Waits until playback reaches the trim end, then jumps to the end of the track.
            @Override
            public void run() {
                // This polls the position without sleeping. It ends when the position reaches
                // trimEndMs, or at once when the thread is interrupted.
                while(listener.activity.player.getCurrentPosition() < trimEndMs){
                    if (Thread.interrupted()) {
                        return;
                    }
                }
                // Seeking to one millisecond before the end and starting lets the track finish at
                // once, which fires the completion listener. That listener resets the icon and
                // seeks back to trimStartMs. For example, a 180000 ms track seeks to 179999.
                listener.activity.player.pause();
                listener.activity.player.seekTo((int)listener.durationMs - 1);
                listener.activity.player.start();
            }
        }
    }

    private ArrayList<AudioInfo> songs = new ArrayList<>();
    private AdView adView;
    private MusicAdapter songAdapter;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_music)
    RecyclerView rvMusic;


    /**
     * Selection bounds in milliseconds, set by the range seekbar. They are static so the static
     * listener classes can read them, and they keep their values across dialogs and activity
     * instances. previousTrimStartMs starts at -1, so the first seekbar report counts as a moved
     * start thumb.
     */
    static long trimStartMs;
    static long trimEndMs;
    static long previousTrimStartMs = -1;


    File sourceFile;
    MediaPlayer player;
    AlertDialog trimDialog;
    /**
     * pausedPosition and playingWhenPaused carry playback state from onPause to onResume.
     */
    int pausedPosition;
    boolean playingWhenPaused;

    private void setupAdView() {
        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Queries the media store for rows flagged as music, in the provider's default order, and
     * keeps only those whose DATA path passes isMp3File. Title, path, duration in ms and display
     * name are copied into each AudioInfo, and the cursor is closed before the list is returned.
     */
    private ArrayList<AudioInfo> loadSongs() {
        ArrayList<AudioInfo> songList = new ArrayList<>();
        Cursor songCursor = getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        AudioColumns._ID,
                        AudioColumns.TITLE,
                        AudioColumns.DATA,
                        AudioColumns.DISPLAY_NAME,
                        AudioColumns.DURATION
                },
                AudioColumns.IS_MUSIC + " != 0",
                null,
                null);
        int titleColumn = songCursor.getColumnIndex(AudioColumns.TITLE);
        int displayNameColumn = songCursor.getColumnIndex(AudioColumns.DISPLAY_NAME);
        int dataColumn = songCursor.getColumnIndex(AudioColumns.DATA);
        int durationColumn = songCursor.getColumnIndex(AudioColumns.DURATION);
        while (songCursor.moveToNext()) {
            String path = songCursor.getString(dataColumn);
            if (isMp3File(path)) {
                AudioInfo song = new AudioInfo();
                song.name = songCursor.getString(titleColumn);
                song.path = path;
                song.duration = songCursor.getLong(durationColumn);
                song.displayName = songCursor.getString(displayNameColumn);
                songList.add(song);
            }
        }
        songCursor.close();
        return songList;
    }

    private void initUi() {
        setupAdView();
        txtTitle.setText("My Music");
        ivRight.setVisibility(View.INVISIBLE);
        new LoadSongsTask().execute();

    }

    /**
     * Null or empty paths are rejected. The suffix check is case-sensitive and accepts only two
     * forms: "a.mp3" and "a.MP3" pass, but "a.Mp3" does not.
     */
    private boolean isMp3File(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.endsWith(".mp3") || path.endsWith(".MP3");
    }

    private void showTrimDialog(AudioInfo audio) {
        final String displayName = audio.displayName;
        Uri songUri = Uri.parse(audio.path);
        final long durationMs = audio.duration;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        View trimDialogView = this.getLayoutInflater().inflate(R.layout.fffff, null);

        builder.setView(trimDialogView);

        ImageView playPauseButton = trimDialogView.findViewById(R.id.imageViewPlayPauseSelectSection);
        TextView totalDurationView = trimDialogView.findViewById(R.id.textViewDurationSelectSection);
        TextView buttonSelect = trimDialogView.findViewById(R.id.buttonSelectSection);
        CrystalRangeSeekbar rangeBar = trimDialogView.findViewById(R.id.rangeSeekbar);

        final AlertDialog dialog = builder.create();
        trimDialog = dialog;

        totalDurationView.setText(formatTime(durationMs));

        // The path string becomes the File whose bytes are cut. Its length is read once, when the
        // dialog opens.
        sourceFile = new File(songUri.toString());
        final long fileLength = sourceFile.length();

        // The gap is cleared before the maximum is set to the track duration in ms. The
        // duration-based setup further down then sets the gap.
        rangeBar.setFixGap(0);
        rangeBar.setMaxValue(durationMs);

        player = new MediaPlayer();
        // When playback reaches the end, the icon returns to play and the player parks at the
        // selection start, ready for the next play.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playPauseButton.setImageResource(R.drawable.icon_play);
                player.seekTo((int) trimStartMs);
            }
        });
        try {
            player.setDataSource(MusicCutterActivity.this, songUri);
            // prepare() is synchronous, so the player is ready before any listener below can use
            // it.
            player.prepare();
        } catch (IOException e) {
            // A file the player can't open shows no dialog.
            e.printStackTrace();
            player.release();
            player = null;
            Toast.makeText(this, "Can't play this music", Toast.LENGTH_LONG).show();
            return;
        }
        new FileReaderThread().start();

        // playbackThread starts as null; the first play creates it.
        final PlayPauseListener playPauseListener = new PlayPauseListener(this, playPauseButton, durationMs,  null);
        playPauseButton.setOnClickListener(playPauseListener);

        buttonSelect.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.O)
            @Override
            public void onClick(View view) {
                // Both bounds are taken from the static fields at the moment of the click.
                long startPos = scaleOffset(trimStartMs, durationMs, fileLength);
                long endPos = scaleOffset(trimEndMs, durationMs, fileLength);

                // Copy the selected byte range of the source file into a temp file
                long copyRange = endPos - startPos;
                try {
                    String tempFilePath = createTempFilePath(displayName);
                    File targetFile = null;
                    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(sourceFile));
                    bis.skip(startPos);
                    targetFile = new File(tempFilePath);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(targetFile));
                    // The copy moves one byte per read and write until copyRange reaches zero.
                    while(copyRange > 0){
                        bos.write(bis.read());
                        copyRange--;
                    }

                    bis.close();
                    bos.close();

                    dialog.dismiss();

                    // The intent that launched this activity is reused as the result, with the new
                    // file path added as "url".
                    Intent resultIntent = getIntent();
                    resultIntent.putExtra("url", targetFile.getAbsolutePath());
                    MusicCutterActivity.this.setResult(RESULT_OK, resultIntent);
                    finish();

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(MusicCutterActivity.this, "Can't cut this music", Toast.LENGTH_LONG).show();
                }

            }
        });

        rangeBar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                trimStartMs = (Long) minValue;
                trimEndMs = (Long) maxValue;

                // If the start thumb moved, preview jumps to the new start. Otherwise the end
                // thumb moved, and preview jumps to five seconds before it: an end of 40000 ms
                // seeks to 35000.
                if (previousTrimStartMs != trimStartMs) {
                    player.seekTo((int) trimStartMs);
                    previousTrimStartMs = trimStartMs;
                } else {
                    player.seekTo((int) trimEndMs - 5000);
                }
            }
        });

        // Tracks longer than 30 whole seconds get a 30000 ms fixed gap and a 30000 ms maximum
        // start, and shorter ones get a gap of 100. Integer division means a 30999 ms track gives
        // 30 and takes the short branch, while 31000 ms gives 31.
        if ((durationMs / 1000) > 30) {
            rangeBar.setMaxStartValue(30000);
            rangeBar.setFixGap(30000);
            rangeBar.apply();
        } else {
            rangeBar.setGap(100f);
        }
        // A new MediaPlayer is created each time the dialog opens. Dismissing stops the watcher
        // thread, pauses the player and releases it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (playPauseListener.playbackThread != null) {
                    playPauseListener.playbackThread.interrupt();
                }
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
                player.release();
                player = null;
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Opening the dialog starts preview from the beginning of the track, not from
                // trimStartMs.
                if (player != null && !player.isPlaying()) {
                    player.seekTo(0);
                    player.start();
                }
            }
        });

        dialog.show();
    }

    /**
     * The name is fixed, so each cut uses the same temp.mp3. createNewFile() leaves an existing
     * file in place, and the FileOutputStream in the select handler then truncates it.
     */
    String createTempFilePath(String filename) throws IOException {
        File f = new File(AppConstants.tempDir, "temp.mp3");
        f.createNewFile();
        return f.getAbsolutePath();
    }

    // Maps a time position to a byte offset in the file.
    long scaleOffset(long offset, long duration, long fileLength) {
        // Multiplying before dividing keeps precision. For example, 30000 ms of a 180000 ms track
        // with 5400000 bytes gives 162000000000 / 180000 = 900000.
        return (offset * fileLength) / duration;
    }



    /**
     * Renders mm:ss with zero padding. Minutes are not capped, so 3725000 ms gives 3725 s, which
     * is 62 min 5 s, shown as "62:05".
     */
    public String formatTime(long milliseconds) {
        if (milliseconds == 0) {
            return "00:00";
        }
        long seconds = milliseconds / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;

        String minutesString = "";
        String secondsString = "";
        if (minutes < 10) {
            minutesString = "0" + minutes;
        } else {
            minutesString = "" + minutes;
        }
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        return minutesString + ":" + secondsString;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ccccc);
        ButterKnife.bind(this);
        initUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        // Dismissing the trim dialog releases its player.
        if (trimDialog != null) {
            trimDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is saved only while playing, so a paused preview stays paused after resume.
        if (player != null && player.isPlaying()) {
            player.pause();
            pausedPosition = player.getCurrentPosition();
            playingWhenPaused = true;
        }
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Playback resumes from pausedPosition only if it was playing when the activity paused.
        if (player != null && playingWhenPaused) {
            playingWhenPaused = false;
            player.seekTo(pausedPosition);
            player.start();
        }

    }

    /**
     * The view binding wires this to iv_left, so the toolbar's left icon acts as back.
     */
    @OnClick
    public void onViewClicked() {
        onBackPressed();
    }
}
