// Stand-in for the LikeButton library's view (not served): a tap toggles the liked state, shown as a red (liked) or grey (not liked) square.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import callbacks.LikeListener;

public class LikeButton extends View {
    private boolean liked;
    private LikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
        // Toggles with no animation; the LikeButton library animates its icon on liking.
        setOnClickListener(view -> {
            setLiked(!liked);
            if (listener != null) {
                if (liked) {
                    listener.onLiked(this);
                } else {
                    listener.onUnliked(this);
                }
            }
        });
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        setBackgroundColor(liked ? 0xFFD32F2F : 0xFFBDBDBD);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(LikeListener listener) {
        this.listener = listener;
    }
}
