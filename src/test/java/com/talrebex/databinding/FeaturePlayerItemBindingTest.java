/*
 * Checks the generated binding for the featured player card. Inflating with attachToParent true
 * adds the card to the parent and binds its three views, and inflating with false leaves the
 * parent alone. Binding a card that lacks a view fails with a message naming that view's id.
 */
package com.talrebex.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.imageview.ShapeableImageView;
import com.talrebex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeaturePlayerItemBindingTest {
    /**
     * Inflation and the hand-built views run under an AppCompat theme instead of the bare
     * application context.
     */
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_DarkActionBar);

    @Test
    public void inflateAttachesTheCardOnlyWhenAsked() {
        FrameLayout parent = new FrameLayout(context);
        FeaturePlayerItemBinding attached =
                FeaturePlayerItemBinding.inflate(LayoutInflater.from(context), parent, true);
        CardView root = attached.getRoot();
        // Only one child exists after attaching, so the card root itself, not a wrapper, is what
        // joined the parent.
        assertEquals(1, parent.getChildCount());
        assertSame(root, parent.getChildAt(0));
        assertSame(root.findViewById(R.id.imageViewPlayer), attached.imageViewPlayer);
        assertSame(root.findViewById(R.id.imageViewTeamIcon), attached.imageViewTeamIcon);
        assertSame(root.findViewById(R.id.textViewPlayerName), attached.textViewPlayerName);

        FeaturePlayerItemBinding detached =
                FeaturePlayerItemBinding.inflate(LayoutInflater.from(context), parent, false);
        // The count stays at 1 because attachToParent false adds nothing. The root still gets
        // layout params generated by the parent, which is why they are FrameLayout params.
        assertEquals(1, parent.getChildCount());
        assertSame(FrameLayout.LayoutParams.class, detached.getRoot().getLayoutParams().getClass());
        // The one-argument inflate has no parent at all, so the root stays unattached.
        assertNull(FeaturePlayerItemBinding.inflate(LayoutInflater.from(context)).getRoot().getParent());
    }

    @Test
    public void bindNamesTheMissingView() {
        // The card is built by hand with only the player and team icon ids, so bind gets past
        // those two and fails on the player name.
        CardView card = new CardView(context);
        View player = new View(context);
        player.setId(R.id.imageViewPlayer);
        card.addView(player);
        ShapeableImageView teamIcon = new ShapeableImageView(context);
        teamIcon.setId(R.id.imageViewTeamIcon);
        card.addView(teamIcon);

        NullPointerException e = assertThrows(NullPointerException.class,
                () -> FeaturePlayerItemBinding.bind(card));
        // The message carries the full resource name of the first id not found: package, type and
        // entry.
        assertEquals("Missing required view with ID: com.talrebex:id/textViewPlayerName", e.getMessage());
    }
}
