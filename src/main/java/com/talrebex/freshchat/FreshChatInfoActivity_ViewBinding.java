/*
 * Connects the views of a FreshChatInfoActivity layout to fields of that activity, and later
 * clears them. The two-argument constructor finds each view by its resource id under a given root
 * and assigns it, cast to the stated class, to the matching activity field. The one-argument
 * constructor uses the activity window's decor view as that root. unbind drops the stored activity
 * reference and sets every field bound here back to null, so it can succeed only once per binding.
 */
package com.talrebex.freshchat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrebex.R;

public class FreshChatInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  private FreshChatInfoActivity target;

  @UiThread
  public FreshChatInfoActivity_ViewBinding(FreshChatInfoActivity target) {
    // Searches from the decor view, so the activity's content must already be set when this runs,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreshChatInfoActivity_ViewBinding(FreshChatInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", AppCompatTextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textViewPhone, "field 'textViewPhone'", AppCompatTextView.class);
    target.textViewPhoneError = Utils.findRequiredViewAsType(source, R.id.textViewPhoneError, "field 'textViewPhoneError'", AppCompatTextView.class);
    target.editTextPhoneCountryCode = Utils.findRequiredViewAsType(source, R.id.editTextPhoneCountryCode, "field 'editTextPhoneCountryCode'", AppCompatSpinner.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.textViewEmailError = Utils.findRequiredViewAsType(source, R.id.textViewEmailError, "field 'textViewEmailError'", AppCompatTextView.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
    target.ibCancel = Utils.findRequiredViewAsType(source, R.id.ibCancel, "field 'ibCancel'", ImageButton.class);
    target.countryCodeContainer = Utils.findRequiredViewAsType(source, R.id.countryCodeContainer, "field 'countryCodeContainer'", ConstraintLayout.class);
    target.emailContainer = Utils.findRequiredViewAsType(source, R.id.emailContainer, "field 'emailContainer'", ConstraintLayout.class);
    target.mobileContainer = Utils.findRequiredViewAsType(source, R.id.mobileContainer, "field 'mobileContainer'", ConstraintLayout.class);
    target.mobileTitle = Utils.findRequiredViewAsType(source, R.id.mobileTitle, "field 'mobileTitle'", AppCompatTextView.class);
    target.emailTitle = Utils.findRequiredViewAsType(source, R.id.emailTitle, "field 'emailTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreshChatInfoActivity target = this.target;
    // A second call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds the bound views once unbound.
    target.textViewEmail = null;
    target.textViewPhone = null;
    target.textViewPhoneError = null;
    target.editTextPhoneCountryCode = null;
    target.editTextPhone = null;
    target.textViewEmailError = null;
    target.editTextEmail = null;
    target.buttonSubmit = null;
    target.ibCancel = null;
    target.countryCodeContainer = null;
    target.emailContainer = null;
    target.mobileContainer = null;
    target.mobileTitle = null;
    target.emailTitle = null;
  }
}
