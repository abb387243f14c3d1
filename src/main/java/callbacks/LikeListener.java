/*
 * Both callbacks receive the button, so one listener can serve several buttons.
 */
package callbacks;

import com.like.LikeButton;

/**
 * Told when a LikeButton is liked or unliked by a tap.
 */
public interface LikeListener {
    void onLiked(LikeButton likeButton);

    void onUnliked(LikeButton likeButton);
}
