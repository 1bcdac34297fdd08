/*
 * Runs fingerprint identification through the Spass SDK behind a modal dialog and reports each
 * outcome to one registered callback. A single instance is created lazily and kept for the life of
 * the process. startVerifyTouchId starts identification and shows the dialog. The shared listener
 * then updates the dialog icon, retries failed reads, and finally closes the dialog and passes the
 * SDK status on. onReadyIdentify prevents overlapping sessions, and retry counts the failures
 * within one session.
 */
package com.mobile.vioc.utils;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.vioc.R;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;
import com.samsung.android.sdk.pass.SpassInvalidStateException;

public class TouchIdUtils {

    private static final String TAG = "TouchIdUtils";

    /**
     * The activity from the first getInstance call; every later re-initialisation uses it.
     */
    private final Activity mActivity;

    private SpassFingerprint mSPassFingerprint;

    private IFingerprintCallback callback;

    private Dialog mDialog;

    /**
     * True from the start of identification until onFinished or a startup failure clears it; while
     * it is true, startVerifyTouchId does nothing.
     */
    private boolean onReadyIdentify = false;

    private boolean featureUnsupported = false;

    TextView txtCancel, txtUsePassword;

    ImageView image;

    /**
     * Failed reads in the current session; it is reset when a session starts.
     */
    private int retry;

    static TouchIdUtils touchIdUtils;

    private TouchIdUtils(Activity activity) {
        this.mActivity = activity;
        initSPassFingerPrint(activity);
    }

    /**
     * Later calls ignore their activity argument and return the first instance.
     */
    public static TouchIdUtils getInstance(Activity activity) {
        if (touchIdUtils == null)
            touchIdUtils = new TouchIdUtils(activity);
        return touchIdUtils;
    }

    private void initSPassFingerPrint(Activity activity) {
        Spass spass = new Spass();
        try {
            spass.initialize(activity);
            boolean isFeature = spass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT);
            if (isFeature) {
                mSPassFingerprint = new SpassFingerprint(activity);
                // During construction no callback can be set yet, so the status 8 report only
                // reaches a callback when this runs again from the listener or after a start
                // failure.
                if (!mSPassFingerprint.hasRegisteredFinger()) {
                    featureUnsupported = true;
                    if (callback != null) {
                        callback.onFingerprintResult(8);
                    }
                }
                mSPassFingerprint.setCanceledOnTouchOutside(false);

            } else {
                featureUnsupported = true;
            }
        } catch (SsdkUnsupportedException e) {
            LOG.e(TAG, "1Error: ", e);
            featureUnsupported = true;
        } catch (UnsupportedOperationException e) {
            featureUnsupported = true;
            LOG.e(TAG, "2Error: ", e);
        } catch (IllegalStateException e) {
            featureUnsupported = true;
            LOG.e(TAG, "Fingerprint Service is allowed, but framework issue", e);
        }
    }

    /**
     * Shared by every session and passed to startIdentify again on each retry.
     */
    private final SpassFingerprint.IdentifyListener listener = new SpassFingerprint.IdentifyListener() {

        @Override
        public void onFinished(int eventStatus) {
            onReadyIdentify = false;
            try {
                mSPassFingerprint.getIdentifiedFingerprintIndex();
            } catch (IllegalStateException ise) {
                Log.e(TAG, "7Error: ", ise);
            }
            if (eventStatus == SpassFingerprint.STATUS_AUTHENTIFICATION_SUCCESS) {
                if (callback != null) {
                    image.setImageResource(R.drawable.ic_fngerprint_success);
                    final int stat = eventStatus;
                    // The success icon stays for 1000 ms before the dialog closes and the callback
                    // gets the status.
                    image.postDelayed(() -> {
                        dismissDialog();
                        callback.onFingerprintResult(stat);
                    }, 1000);
                }
            } else if (eventStatus == SpassFingerprint.STATUS_AUTHENTIFICATION_FAILED) {
                // retry counts earlier failures: failures one to three each show the error icon
                // and retry, taking retry from 0 through 1 and 2 to 3, and the fourth failure sees
                // 3 > 2 and ends the session.
                if (retry > 2) {
                    if (callback != null) {
                        dismissDialog();
                        callback.onFingerprintResult(eventStatus);
                        callback.showErrorOnFaliedAttempt();
                    } else {
                        initSPassFingerPrint(mActivity);
                    }
                } else {
                    try {
                        image.setImageResource(R.drawable.ic_fingerprint_error);
                        final int stat = eventStatus;
                        // show the error icon briefly, then listen for another attempt
                        image.postDelayed(() -> {
                            try {
                                image.setImageResource(R.drawable.touch_id);
                                mSPassFingerprint.startIdentify(listener);
                            } catch (Exception e) {
                                dismissDialog();
                                callback.onFingerprintResult(stat);
                                LOG.e(TAG, "8 Error: " + e);
                            }
                        }, 1000);
                        // Incremented when the retry is scheduled, not when it starts.
                        retry++;
                    } catch (Exception e) {
                        dismissDialog();
                        callback.onFingerprintResult(eventStatus);
                        LOG.e(TAG, "9Error: " + e);
                    }
                }
            } else {
                // Every other status closes the dialog and is passed to the callback unchanged.
                dismissDialog();
                callback.onFingerprintResult(eventStatus);
            }

        }

        @Override
        public void onReady() {
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onCompleted() {
        }
    };

    public void startVerifyTouchId(final Activity activity) {
        if (!onReadyIdentify) {
            try {
                // Identification starts before the dialog is built, so if startIdentify throws, no
                // dialog appears and the catches below reset the guard.
                retry = 0;
                onReadyIdentify = true;
                mSPassFingerprint.startIdentify(listener);
                mDialog = new Dialog(activity);
                mDialog.setCancelable(false);
                mDialog.setContentView(R.layout.alert_new_fingerprintlayout);

                mDialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_white_background);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();
                // These views are kept in fields because the listener changes the icon later.
                txtCancel = mDialog.findViewById(R.id.txt_alert_touchid_cancel);
                txtUsePassword = mDialog.findViewById(R.id.txt_alert_touchid_usepassword);
                image = mDialog.findViewById(R.id.img_alert_touchid);

                // Cancel and use-password both close the dialog and stop identification; neither
                // one reports to the callback here.
                txtCancel.setOnClickListener(view -> {
                    dismissDialog();
                    try {
                        mSPassFingerprint.cancelIdentify();
                    } catch (Exception e) {
                        LOG.e(TAG, "3Error: " + e);
                    }
                });
                txtUsePassword.setOnClickListener(view -> {
                    dismissDialog();
                    try {
                        mSPassFingerprint.cancelIdentify();
                    } catch (Exception e) {
                        LOG.e(TAG, "3Error: " + e);
                    }
                });
            } catch (SpassInvalidStateException e) {
                onReadyIdentify = false;
                // After a state error the SDK is set up again on the stored activity, and only
                // then is the denied case reported as 19000.
                initSPassFingerPrint(mActivity);
                if (e.getType() == SpassInvalidStateException.STATUS_OPERATION_DENIED) {
                    callback.onFingerprintResult(19000);
                }
            } catch (IllegalStateException | UnsupportedOperationException ignored) {
                onReadyIdentify = false;
            }
        }
    }

    public void setSamsungFingerprintCallback(IFingerprintCallback callback) {
        this.callback = callback;
    }

    public boolean isFeatureUnsupported() {
        return featureUnsupported;
    }

    public interface IFingerprintCallback {
        void onFingerprintResult(int eventStatus);

        void showErrorOnFaliedAttempt();
    }

    /**
     * Dismisses only a dialog that exists and is showing, so several paths in one session can call
     * it.
     */
    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
