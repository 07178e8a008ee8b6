// Stand-in for the cn.jzvd standard player: the player with a thumbnail over it until it starts.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class JZVideoPlayerStandard extends JZVideoPlayer {
    public final ImageView thumbImageView;

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        addView(thumbImageView);
    }

    @Override
    public void startVideo() {
        thumbImageView.setVisibility(GONE);
        super.startVideo();
    }
}
