/*
 * Runs a fingerprint check behind a custom dialog and reports the outcome to a
 * FingerprintCallback. fingerPrintPopup drives the flow: it shows the dialog, then calls
 * generateKey, cipherInit and startAuth in that order, since each step uses the key store, cipher
 * or CryptoObject that the step before left in the fields. The platform then calls back into this
 * object, which swaps the dialog icon, counts failed tries in retry and finally closes the dialog
 * and notifies the callback. initScannerFingerPrint and isFeatureSupported form a separate check
 * of whether the hardware is present and fingerprints are enrolled.
 */
package com.mobile.vioc.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.mobile.vioc.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Acts as its own AuthenticationCallback, so one instance serves one scan at a time; dialog,
 * image, cancellationSignal and retry are shared between the popup code and the callbacks.
 */
public class FingerPrintUtils extends FingerprintManager.AuthenticationCallback {

    private static final String TAG = FingerPrintUtils.class.getSimpleName();

    /**
     * Created anew in each startAuth; cancelling it stops the running scan, which both dialog
     * links and the third failure do.
     */
    private CancellationSignal cancellationSignal;
    private final FingerprintManager mFingerPrintManager;

    private KeyStore keyStore;
    private Cipher cipher;
    private static final String KEY_NAME = "Fingerprintkey";

    private KeyGenerator keyGenerator;
    /**
     * Set by cipherInit and passed to authenticate; startAuth is reached from fingerPrintPopup
     * only after cipherInit returned true.
     */
    private FingerprintManager.CryptoObject cryptoObject;

    private final Activity context;

    private FingerprintCallback failCallback;

    private Dialog dialog;
    private ImageView image;

    private boolean featureSupported = false;

    /**
     * Failures already shown in the current dialog, from 0 to 2; reset when a dialog opens and
     * after the third failure.
     */
    private int retry;

    public interface FingerprintCallback {
        void onFingerprintSuccess();

        void onFingerprintFailed();

        void onFingerprintFailedAttempt();
    }

    public FingerPrintUtils(Activity activity) {
        context = activity;
        mFingerPrintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /**
     * Needs generateKey to have run first, since it reads keyStore and the key stored under
     * KEY_NAME. Returns true only when an AES/CBC/PKCS7 cipher was created and set up for
     * encryption with that key. A failed getInstance leaves cipher null, and the
     * NullPointerException from init is caught below and turned into false.
     */
    public boolean cipherInit() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            LOG.e(TAG, "Error: ", e);
        }
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            LOG.e(TAG, "Error: ", e);
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException | NullPointerException e) {
            LOG.e(TAG, "Error: ", e);
            return false;
        }
    }

    public void setFingerPrintFailedCallback(FingerprintCallback fContext) {
        failCallback = fContext;
    }

    /**
     * Creates an AES key named KEY_NAME in the Android key store, limited to CBC with PKCS7
     * padding and usable only after user authentication, which is what lets a fingerprint scan
     * unlock the cipher. Each step logs its error and carries on, so a failed lookup leaves a
     * field null and the NullPointerException in the next block is caught and logged.
     */
    public void generateKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            LOG.e(TAG, "Error: ", e);
        }
        try {
            // The Android key store takes no stream or password, so it is loaded with null before
            // the key is generated into it.
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException
                | InvalidAlgorithmParameterException
                | CertificateException | IOException | NullPointerException e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    /**
     * Starts listening for a finger with the CryptoObject from cipherInit and this object as the
     * callback. The permission check only asks for the permission when it is missing and does not
     * wait for the answer, so authenticate runs right after it.
     */
    public void startAuth() {
        cancellationSignal = new CancellationSignal();
        checkFingerPrintPermission();
        mFingerPrintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    }

    /**
     * Called for each finger that is not recognised. The first two failures flash the error icon
     * for 1000 ms and raise retry; the third, with retry already 2, cancels the scan, closes the
     * dialog, reports onFingerprintFailed and then onFingerprintFailedAttempt, and resets retry to
     * 0.
     */
    @Override
    public void onAuthenticationFailed() {
        if (retry == 2) {
            if (null != cancellationSignal)
                cancellationSignal.cancel();
            // Closing the dialog and both notifications happen only when a callback is registered;
            // without one the scan is still cancelled and retry reset.
            if (null != failCallback) {
                try {
                    if (null != dialog && dialog.isShowing())
                        dialog.dismiss();
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
                failCallback.onFingerprintFailed();
                failCallback.onFingerprintFailedAttempt();
            }
            retry = 0;
        } else {
            // Relies on dialog having been created by fingerPrintPopup.
            image = dialog.findViewById(R.id.img_alert_touchid);
            image.setImageResource(R.drawable.ic_fingerprint_error);
            image.postDelayed(() -> image.setImageResource(R.drawable.touch_id), 1000);
            retry++;
        }
    }

    /**
     * Shows the success icon, then after 1000 ms closes the dialog and calls onFingerprintSuccess;
     * nothing happens when no callback is registered. It uses image as set by fingerPrintPopup.
     */
    @Override
    public void onAuthenticationSucceeded(
            FingerprintManager.AuthenticationResult result) {
        if (null != failCallback) {
            image.setImageResource(R.drawable.ic_fngerprint_success);
            image.postDelayed(() -> {
                try {
                    if (null != dialog && dialog.isShowing())
                        dialog.dismiss();
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
                failCallback.onFingerprintSuccess();
            }, 1000);
        }
    }

    public boolean isFeatureSupported() {
        return featureSupported;
    }

    /**
     * featureSupported becomes true only when hardware is present and at least one fingerprint is
     * enrolled; if either call throws, the error is logged and the earlier value kept, which is
     * false for a new instance.
     */
    public void initScannerFingerPrint() {
        checkFingerPrintPermission();
        try {
            if (mFingerPrintManager.isHardwareDetected())
                featureSupported = mFingerPrintManager.hasEnrolledFingerprints();
            else
                featureSupported = false;
        } catch (Exception e) {
            LOG.e("FingerPrintUtils", "Error: " + e);
        }
    }

    // Shows the fingerprint dialog and starts authentication (only if fingerprints are enrolled)
    public void fingerPrintPopup(Activity activity) {
        try {
            checkFingerPrintPermission();
            if (mFingerPrintManager.hasEnrolledFingerprints()) {

                // Each new dialog starts its own count of three tries.
                retry = 0;
                dialog = new Dialog(activity);
                dialog.setContentView(R.layout.alert_new_fingerprintlayout);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_white_background);
                dialog
                        .setCanceledOnTouchOutside(false);
                dialog.show();

                TextView txt_Adpt = dialog.findViewById(R.id.txt_alert_touchid_usepassword);
                TextView txt_cancel = dialog.findViewById(R.id.txt_alert_touchid_cancel);


                image = dialog.findViewById(R.id.img_alert_touchid);

                // Both links act the same way: they stop the scan, report onFingerprintFailed but
                // not onFingerprintFailedAttempt, and close the dialog.
                txt_Adpt.setOnClickListener(view -> {
                    if (null != cancellationSignal)
                        cancellationSignal.cancel();
                    if (null != failCallback)
                        failCallback.onFingerprintFailed();
                    dialog.dismiss();
                });

                txt_cancel.setOnClickListener(view -> {
                    if (null != cancellationSignal)
                        cancellationSignal.cancel();
                    if (null != failCallback)
                        failCallback.onFingerprintFailed();
                    dialog.dismiss();
                });

                // The key is generated again before each scan, and startAuth runs only when the
                // cipher and CryptoObject are ready.
                generateKey();
                if (cipherInit()) {
                    startAuth();
                }
            } else {
                // Without enrolled fingerprints no dialog is shown and the callback hears
                // onFingerprintFailed at once.
                if (null != failCallback)
                    failCallback.onFingerprintFailed();
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    /**
     * Asks for USE_FINGERPRINT with request code 0 when it is not granted; the answer arrives
     * later through the activity, not here.
     */
    public void checkFingerPrintPermission() {
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context,
                    new String[]{Manifest.permission.USE_FINGERPRINT},
                    0);  //Request permission
        }
    }
}
