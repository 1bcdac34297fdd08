/*
 * Presents an account-deletion form with a reason field, a password field with a show-password
 * toggle, an agree checkbox and a delete button that turns blue and enabled only when the password
 * has text and the box is ticked. Tapping delete opens a confirmation dialog. Confirming shows a
 * progress dialog and sends token, password and reason through UserProfileServices, whose reply
 * arrives in delAccCallBack. The fields progressDialog, lblError and edPassword are shared between
 * the view setup and that callback, so the callback works on the widgets created in onCreateView.
 * Focus, editor-action and keyboard-visibility listeners change bottom padding and scroll margins
 * so the active field stays visible above the keyboard.
 */
package com.mobile.vioc.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.mobile.vioc.R;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.WebViewActivity;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.network.services.UserProfileServices;
import com.mobile.vioc.ui.model.DeleteAccModel;
import com.mobile.vioc.ui.views.CustomTextView;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.urbanairship.UAirship;

import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteFragment extends Fragment {
    /**
     * Mirrors the agree checkbox so the password TextWatcher can read its state without holding
     * the CheckBox; it starts false, so the text listener keeps the button disabled until the box
     * is ticked.
     */
    private boolean isAgreeCheckboxChecked = false;
    private static final String TAG = "DeleteFragment";
    private NestedScrollView scroll;
    private EditText edPassword;
    private CustomTextView lblError;
    /**
     * Assigned only when the host is the launch activity, either in onDetach or at the end of
     * onCreateView; the back listeners and the dialog width calculation dereference it.
     */
    private ValvolineLaunchActivity activity;
    private Button btnDelete;
    /**
     * Kept in a field because the progress dialog is opened in the confirm handler but dismissed
     * later from delAccCallBack.
     */
    private Dialog progressDialog = null;

    @Override
    public void onDetach() {
        // On detach the host activity's bottom navigation is hidden again, pairing with the
        // showBottomNav call made at the end of onCreateView.
        super.onDetach();
        if (getActivity() instanceof ValvolineLaunchActivity) {
            activity = (ValvolineLaunchActivity) getActivity();
            activity.hideBottomNav();
        }
    }

    /**
     * Gson target for HTTP error bodies; only the "error" string is read, and Gson skips any other
     * JSON fields.
     */
    public static class APIError {

        private String error;

        public String getError() {
            return error;
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // All widget setup that follows depends on this inflated view; the widget lookups and
        // listeners inside the try block below are guarded so that any exception there is logged
        // rather than crashing, and the setup after the block still runs.
        View view = inflater.inflate(R.layout.fragment_delete_acc, container, false);
        CommonUtils.statusBarColor(getActivity(), R.color.white);

        // The toolbar belongs to the host activity rather than this layout, so its title and back
        // controls are looked up through requireActivity() and restyled in ocean blue for this
        // screen.
        Toolbar mToolbar = requireActivity().findViewById(R.id.toolbar);
        TextView tvHeaderTitle = mToolbar.findViewById(R.id.txt_toolbar_tile);
        tvHeaderTitle.setText("Delete Account");
        ImageView imvBackImage = mToolbar.findViewById(R.id.imvBack_img);
        TextView tvBack = mToolbar.findViewById(R.id.txt_global_back);
        imvBackImage.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.ocean_blue), android.graphics.PorterDuff.Mode.SRC_IN);
        tvBack.setTextColor(getResources().getColor(R.color.ocean_blue, null));

        ConstraintLayout constraintLayout;


        scroll = view.findViewById(R.id.scroll_v_del_acc);
        // params is captured by several listeners below; changing its bottom margin and
        // reassigning it to scroll is what moves the scroll area's bottom edge.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) scroll.getLayoutParams();
        constraintLayout = view.findViewById(R.id.constraint_del_acc_content);
        // Padding starts at zero; the listeners below raise it while a field is focused or the
        // keyboard is open, and the keyboard-closed branch resets it.
        constraintLayout.setPadding(0, 0, 0, 0);

        FAAnalytics.screenNameTrack(getActivity(), "delete_account_screen", getActivity().getClass());
        UAirship.shared().getAnalytics().trackScreen("delete_account_screen");
        try {
            btnDelete = view.findViewById(R.id.del_acc_button);
            CheckBox chkAgree = view.findViewById(R.id.chkAgree);
            EditText edReason = view.findViewById(R.id.editDeleteReason);
            edPassword = view.findViewById(R.id.ed_del_password);
            lblError = view.findViewById(R.id.txterror);
            CustomTextView getContentCon = view.findViewById(R.id.tvLegalTextContent_privacy_policy);
            setSpanforTextView(getContentCon);

            // Pressing Next on the reason field raises the bottom padding to 100sdp before focus
            // moves on; returning false leaves the default Next handling in place so focus still
            // advances.
            edReason.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (isAdded() && getActivity() != null) {
                        ConstraintLayout constraintLayout1 = view.findViewById(R.id.constraint_del_acc_content);
                        constraintLayout1.setPadding(0, 0, 0, (int) (getActivity().getResources().getDimension(R.dimen._100sdp)));
                    }
                }
                return false;
            });
            // Gaining focus sets 100sdp padding and a 100dp scroll margin, then posts the scroll
            // so it runs after the new layout params take effect; losing focus sets the larger
            // 230sdp padding also used by the password handlers.
            edReason.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    if (isAdded() && getActivity() != null) {
                        ConstraintLayout constraintLayout1 = view.findViewById(R.id.constraint_del_acc_content);
                        constraintLayout1.setPadding(0, 0, 0, (int) (getActivity().getResources().getDimension(R.dimen._100sdp)));
                    }
                    params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dp100));
                    scroll.setLayoutParams(params);
                    scroll.post(() -> scroll.smoothScrollTo(0, scroll.getBottom()));
                } else {
                    if (isAdded() && getActivity() != null) {
                        ConstraintLayout constraintLayout1 = view.findViewById(R.id.constraint_del_acc_content);
                        constraintLayout1.setPadding(0, 0, 0, (int) (getActivity().getResources().getDimension(R.dimen._230sdp)));
                    }
                }
            });
            // Each click makes the password field focusable in touch mode again and applies the
            // 230sdp bottom padding.
            edPassword.setOnClickListener(v -> {
                edPassword.setFocusableInTouchMode(true);
                edPassword.setFocusable(true);
                if (isAdded() && getActivity() != null) {
                    ConstraintLayout constraintLayout1 = view.findViewById(R.id.constraint_del_acc_content);
                    constraintLayout1.setPadding(0, 0, 0, (int) (getActivity().getResources().getDimension(R.dimen._230sdp)));
                }
            });

            // Same pattern as the reason field but with 120sdp padding and a 120dp margin on
            // focus, and 230sdp padding when focus is lost.
            edPassword.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    if (isAdded() && getActivity() != null) {
                        ConstraintLayout constraintLayout1 = view.findViewById(R.id.constraint_del_acc_content);
                        constraintLayout1.setPadding(0, 0, 0, (int) (getActivity().getResources().getDimension(R.dimen._120sdp)));
                    }
                    params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dp120));
                    scroll.setLayoutParams(params);
                    scroll.post(() -> scroll.smoothScrollTo(0, scroll.getBottom()));
                } else {
                    if (isAdded() && getActivity() != null) {
                        ConstraintLayout constraintLayout1 = view.findViewById(R.id.constraint_del_acc_content);
                        constraintLayout1.setPadding(0, 0, 0, (int) (getActivity().getResources().getDimension(R.dimen._230sdp)));
                    }
                }
            });

            // Done clears the scroll margin, scrolls to the bottom and toggles the soft keyboard
            // through InputMethodManager; returning false keeps the platform's own Done behaviour.
            edPassword.setOnEditorActionListener((textView, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    params.setMargins(0, 0, 0, 0);
                    scroll.setLayoutParams(params);
                    scroll.post(() -> scroll.smoothScrollTo(0, scroll.getBottom()));
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }
                return false;
            });

            // Any touch on the password field hides the incorrect-password label that
            // delAccCallBack may have shown; returning false lets the touch still reach the
            // EditText.
            edPassword.setOnTouchListener((view12, motionEvent) -> {
                if (lblError.getVisibility() == View.VISIBLE) {
                    lblError.setVisibility(View.GONE);
                }
                return false;
            });

            CheckBox chkShowPassword = view.findViewById(R.id.chkShowPass);
            // Switches between plain and masked display of the password without touching its text.
            chkShowPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
                FAAnalytics.onAuthenticationEvent(getContext(), "delete_account_screen", "show_password", "Show Password", "Tap");
                if (isChecked) {
                    edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            });
            // Records the new state and restyles the button only when the trimmed password is
            // non-empty; with a blank password the button is left as it was.
            chkAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
                isAgreeCheckboxChecked = isChecked;
                FAAnalytics.onAuthenticationEvent(getContext(), "delete_account_screen", "agree_to_delete_account", "Agree To Delete Account", "Tap");
                if (edPassword.getText().toString().trim().length() > 0) {
                    if (isAgreeCheckboxChecked) {
                        btnDelete.setBackground(getResources().getDrawable(R.drawable.ocean_blue_rect_corner));
                        btnDelete.setTextColor(getResources().getColor(R.color.white));
                        btnDelete.setEnabled(true);
                    } else {
                        btnDelete.setBackground(getResources().getDrawable(R.drawable.grey_rect_corner));
                        btnDelete.setTextColor(getResources().getColor(R.color.list_bg));
                        btnDelete.setEnabled(false);
                    }
                }
            });

            edPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Enabled and blue only when the text length is above zero and the agree box
                    // is ticked; any other case is grey and disabled. Example: typing "a" with the
                    // box unticked stays grey, then ticking the box enables it through the
                    // checkbox listener.
                    if (s.length() > 0) {
                        if (isAgreeCheckboxChecked) {
                            btnDelete.setBackground(getResources().getDrawable(R.drawable.ocean_blue_rect_corner));
                            btnDelete.setTextColor(getResources().getColor(R.color.white));
                            btnDelete.setEnabled(true);
                        } else {
                            btnDelete.setBackground(getResources().getDrawable(R.drawable.grey_rect_corner));
                            btnDelete.setTextColor(getResources().getColor(R.color.list_bg));
                            btnDelete.setEnabled(false);
                        }
                    } else {
                        btnDelete.setBackground(getResources().getDrawable(R.drawable.grey_rect_corner));
                        btnDelete.setTextColor(getResources().getColor(R.color.list_bg));
                        btnDelete.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Collects the trimmed reason and password plus the stored auth token and passes them
            // to the confirmation dialog; no request is sent until the user confirms there.
            btnDelete.setOnClickListener(v -> {
                String strReason = edReason.getText().toString().trim();
                String strPassword = edPassword.getText().toString().trim();

                FAAnalytics.onAuthenticationEvent(getContext(), "delete_account_screen", "user_settings", "Delete Account", "Tap");
                String strToken = PreferenceManager.AUTH_TOKEN_NEW.getStringValue(getActivity()).trim();
                showDeleteAccDialog(strReason, strPassword, strToken);
            });

            // The analytics event fires only while the toolbar title still reads "Delete Account";
            // navigation always goes through the host activity's onBackPressed.
            imvBackImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tvHeaderTitle.getText().toString().equalsIgnoreCase("Delete Account")) {
                        FAAnalytics.onAuthenticationEvent(getContext(), "delete_account_screen", "back", "Back", "Tap");
                    }
                    activity.onBackPressed();
                }
            });

            // Same behaviour as the back arrow, for the back text label.
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tvHeaderTitle.getText().toString().equalsIgnoreCase("Delete Account")) {
                        FAAnalytics.onAuthenticationEvent(getContext(), "delete_account_screen", "back", "Back", "Tap");
                    }
                    activity.onBackPressed();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        // Runs after the try block; this assignment is what the back listeners and
        // showDeleteAccDialog rely on, and it also shows the bottom nav for the current navigation
        // destination.
        if (getActivity() instanceof ValvolineLaunchActivity) {
            activity = (ValvolineLaunchActivity) getActivity();
            NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_valvoline_launch);
            activity.showBottomNav(navController.getCurrentDestination().getId(),false);
        }
        // Keyboard open sets 230sdp content padding; keyboard closed clears both the scroll margin
        // and the padding and scrolls to the bottom, undoing whatever the focus listeners set. The
        // open branch checks isAdded because the listener is registered on the activity rather
        // than on this view.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), isOpen -> {
            if (isOpen) {
                if (isAdded() && getActivity() != null) {
                    ConstraintLayout constraintLayout1 = view.findViewById(R.id.constraint_del_acc_content);
                    constraintLayout1.setPadding(0, 0, 0, (int) (getActivity().getResources().getDimension(R.dimen._230sdp)));
                }
            } else {
                params.setMargins(0, 0, 0, 0);
                scroll.setLayoutParams(params);
                scroll.post(() -> scroll.smoothScrollTo(0, scroll.getBottom()));
                ConstraintLayout constraintLayout1 = view.findViewById(R.id.constraint_del_acc_content);
                constraintLayout1.setPadding(0, 0, 0, 0);
            }
        });
        return view;
    }

    /**
     * Rebuilds the view's trimmed text as a Spannable and turns its first 39 characters into a
     * coloured link that opens WebViewActivity with the privacy-content extras; setSpan requires
     * the trimmed text to be at least 39 characters long.
     */
    private void setSpanforTextView(CustomTextView getContentCon) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(getContentCon.getText().toString().trim());
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                FAAnalytics.onAuthenticationEvent(getContext(), "delete_account_screen", "legal_conditions", "Privacy Notice", "Tap");
                Intent privacy = new Intent(getActivity(), WebViewActivity.class);
                privacy.putExtra("Content", "Privacy");
                privacy.putExtra("frm_screen", "hMenu");
                privacy.putExtra("Terms&Conditions", "Terms&ConditionsMainActivity");
                startActivity(privacy);
            }
        };
        spannable.setSpan(clickableSpan1, 0, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tap_btn_bg)), 0, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getContentCon.setText(spannable);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span is drawn but
        // never receives clicks.
        getContentCon.setMovementMethod(LinkMovementMethod.getInstance());
        getContentCon.setLinkTextColor(getResources().getColor(R.color.tap_btn_bg));
        // A transparent highlight keeps the link area from being tinted while pressed.
        getContentCon.setHighlightColor(Color.TRANSPARENT);
        getContentCon.setEnabled(true);
    }

    /**
     * Builds a confirmation dialog from a custom layout. No just dismisses it. Yes starts the
     * delete request when a connection is available, or shows the no-network alert otherwise;
     * either way the dialog is then dismissed.
     */
    private void showDeleteAccDialog(String strReason, String strPassword, String strToken) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.activity_iosdialog_sample);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_bg));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so neither back press nor an outside tap closes it; only the two buttons
        // do.
        dialog.setCancelable(false);
        // Overrides the MATCH_PARENT width set above with 80% of the screen width; a
        // 1080-pixel-wide screen gives (int)(1080 * 0.80) = 864 pixels.
        dialog.getWindow().getAttributes().width = (int) (activity.getDeviceMetrics(requireContext()).widthPixels * 0.80);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationNew;
        Button btnPositive = dialog.findViewById(R.id.btn_positive);
        Button btnNegative = dialog.findViewById(R.id.btn_negative);
        TextView tvTitle = dialog.findViewById(R.id.tvTile);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("Delete Account!");
        btnPositive.setText(R.string.dialog_pst_btn);
        btnNegative.setText(R.string.dialog_ngt_btn);
        tvMessage.setText("Are you sure you want to delete your app account with Northwind Auto Care?");

        FAAnalytics.screenNameTrack(getActivity(), "delete_account_screen_pop_up", getActivity().getClass());
        btnNegative.setOnClickListener(view -> {
            FAAnalytics.onAuthenticationEvent(getContext(), "delete_account_screen_pop_up", "user_settings", "No", "Tap");
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        btnPositive.setOnClickListener(view -> {
            if (CommonUtils.isConnected(getContext())) {
                try {
                    FAAnalytics.onAuthenticationEvent(getContext(), "delete_account_screen_pop_up", "user_settings", "Yes", "Tap");
                    // Stored in the field so delAccCallBack can dismiss it when the reply or a
                    // failure arrives.
                    progressDialog = CommonUtils.showDialog(getActivity(), CommonUtils.ScreenName.REST.toString());
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }

                    DeleteAccModel deleteAcc = new DeleteAccModel();
                    deleteAcc.setToken(strToken);
                    deleteAcc.setPassword(strPassword);
                    deleteAcc.setComment(strReason);
                    try {
                        // The request runs asynchronously and reports to delAccCallBack, so the
                        // confirmation dialog below is dismissed before any reply comes back.
                        UserProfileServices.getInstance().doDeleteAccCall(getContext(), deleteAcc, delAccCallBack);
                    } catch (Exception e) {
                        Log.e(TAG, Objects.requireNonNull(e.getMessage()));
                    }
                } catch (Exception ex) {
                    LOG.e(TAG, "Error: ", ex);
                }
            } else {
                CommonUtils.showNoNetworkConnectivityAlert(getActivity());
            }

            // Runs after both branches, so the confirmation closes whether the request was sent or
            // the no-network alert was shown.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Receives the delete reply; the first step of onResponse dismisses the progress dialog, then
     * the result is routed by HTTP status and, for errors, by the server's error text.
     */
    private final RetrofitCallBack<String> delAccCallBack = new RetrofitCallBack<String>(){
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A 2xx body is parsed as JSON; a missing "success" key or a non-JSON body throws and
            // is logged, and success=false leaves the screen unchanged apart from the closed
            // progress dialog.
            if (response.isSuccessful() && response.body() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getBoolean("success")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Delete Account Alert !");
                        builder.setMessage("You have successfully deleted \n your account ");
                        AlertDialog alertDialog = builder.create();
                        alertDialog.setCancelable(false);
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.show();
                        FAAnalytics.onAuthenticationEvent(getContext(), "delete_account_screen", "success_state", "Correct Password", "Success State");
                        // The alert cannot be dismissed by the user; after 3000 ms it is closed
                        // and CommonUtils.clearLocalValues runs with "main".
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            CommonUtils.clearLocalValues(getActivity(), "main");
                        }, 3000);
                    }
                } catch (Exception exception) {
                    Log.e(TAG, Objects.requireNonNull(exception.getMessage()));
                }
            } else {
                // Only status 400, 404, 423 and 424 are inspected; other error codes just leave
                // the progress dialog closed. The error body is matched case-insensitively: a
                // bad-credentials or invalid-request text shows the incorrect-password label and
                // refocuses the password, and an auth-token mismatch text clears local values
                // instead. Any other text changes nothing on screen.
                if (response.code() == 400 || response.code() == 404 || response.code() == 423 || response.code() == 424) {
                    try {
                        Gson gson = new Gson();
                        APIError message = gson.fromJson(response.errorBody().charStream(), APIError.class);
                        if (message.getError().equalsIgnoreCase("bad credentials.") || message.getError().equalsIgnoreCase("Invalid request")) {
                            lblError.setVisibility(View.VISIBLE);
                            lblError.setText(getString(R.string.incorrect_password));
                            edPassword.requestFocus();
                            FAAnalytics.onAuthenticationEvent(getContext(), "delete_account_screen", "error_state", "Error Password Incorrect", "Error State");
                        } else if (message.getError().equalsIgnoreCase("Authentication Token Does not matched/ Exist.") || message.getError().equalsIgnoreCase("Authentication token does not matched")) {
                            CommonUtils.clearLocalValues(getActivity(), "main");
                        }
                    } catch (Exception exception) {
                        Log.e(TAG, Objects.requireNonNull(exception.getMessage()));
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            try {
                progressDialog.dismiss();
                CommonUtils.showRequestTimeOutServiceError(getContext());
                FAAnalytics.onAuthenticationEvent(getContext(), "delete_account_screen", "api_fail_state_account", "API Failure", "API Failure");
            } catch (Exception e) {
                LOG.e(TAG, "Error: ", e);
            }
        }
    };
}
