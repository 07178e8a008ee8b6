// Stand-in for the cn.jzvd video player: a VideoView that plays the url it was set up with.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

public class JZVideoPlayer extends FrameLayout {
    private static final List<JZVideoPlayer> players = new ArrayList<>();
    protected final VideoView videoView;
    protected String url;

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView);
    }

    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
        videoView.setVideoPath(url);
    }

    public void startVideo() {
        players.add(this);
        videoView.start();
    }

    /** Full screen is never entered here, so Back is never taken by the player. */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        for (JZVideoPlayer player : players) {
            player.videoView.stopPlayback();
        }
        players.clear();
    }

    public static void setVideoImageDisplayType(int type) {
    }
}
