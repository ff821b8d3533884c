/*
 * Binds the views of the player card layout to typed fields so callers skip repeated lookups. Both
 * inflate overloads end in bind, which looks up each required child by id and wraps them around
 * the root, which must be a CardView. A missing child stops binding with a NullPointerException
 * naming that view's resource.
 */
package com.talrebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talrebex.R;

/**
 * ViewBinding class for R.layout.feature_player_item to access views from R.layout.feature_player_item without findViewById
 */
public final class FeaturePlayerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View imageViewPlayer;

  @NonNull
  public final ShapeableImageView imageViewTeamIcon;

  @NonNull
  public final TextView textViewPlayerName;

  private FeaturePlayerItemBinding(@NonNull CardView rootView, @NonNull View imageViewPlayer,
      @NonNull ShapeableImageView imageViewTeamIcon, @NonNull TextView textViewPlayerName) {
    this.rootView = rootView;
    this.imageViewPlayer = imageViewPlayer;
    this.imageViewTeamIcon = imageViewTeamIcon;
    this.textViewPlayerName = textViewPlayerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturePlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes are not applied, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturePlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent; attaching
    // is then done by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.feature_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturePlayerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break skips the return and falls through to the error path, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.imageViewPlayer;
      View imageViewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayer == null) {
        break missingId;
      }

      id = R.id.imageViewTeamIcon;
      ShapeableImageView imageViewTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTeamIcon == null) {
        break missingId;
      }

      id = R.id.textViewPlayerName;
      TextView textViewPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new FeaturePlayerItemBinding((CardView) rootView, imageViewPlayer, imageViewTeamIcon,
          textViewPlayerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
