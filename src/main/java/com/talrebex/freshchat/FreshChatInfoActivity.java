/*
 * Builds a contact form screen: onCreate inflates the form layout and lets ButterKnife fill the
 * fourteen view fields, and onDestroy releases them again. The Unbinder returned by the bind call
 * is the only state carried from one callback to the other, so onDestroy depends on onCreate
 * having run first.
 */
package com.talrebex.freshchat;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrebex.R;

/**
 * Shows the form for the email and mobile number, bound through FreshChatInfoActivity_ViewBinding.
 */
public class FreshChatInfoActivity extends AppCompatActivity {
    @BindView(R.id.textViewEmail)
    AppCompatTextView textViewEmail;
    @BindView(R.id.textViewPhone)
    AppCompatTextView textViewPhone;
    @BindView(R.id.textViewPhoneError)
    AppCompatTextView textViewPhoneError;
    /**
     * Despite its name this field holds a spinner, not a text field, so the country code is read
     * through its selection rather than as text.
     */
    @BindView(R.id.editTextPhoneCountryCode)
    AppCompatSpinner editTextPhoneCountryCode;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.textViewEmailError)
    AppCompatTextView textViewEmailError;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.buttonSubmit)
    Button buttonSubmit;
    @BindView(R.id.ibCancel)
    ImageButton ibCancel;
    @BindView(R.id.countryCodeContainer)
    ConstraintLayout countryCodeContainer;
    @BindView(R.id.emailContainer)
    ConstraintLayout emailContainer;
    @BindView(R.id.mobileContainer)
    ConstraintLayout mobileContainer;
    @BindView(R.id.mobileTitle)
    AppCompatTextView mobileTitle;
    @BindView(R.id.emailTitle)
    AppCompatTextView emailTitle;

    /**
     * Set only in onCreate; a second unbind on the same Unbinder throws IllegalStateException, so
     * it must be unbound exactly once.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, which looks the views up under the decor view.
        setContentView(R.layout.activity_fresh_chat_info);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Sets every bound field back to null, so no field keeps a view of the destroyed layout
        // after this call.
        unbinder.unbind();
        super.onDestroy();
    }
}
