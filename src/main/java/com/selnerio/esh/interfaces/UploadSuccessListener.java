/*
 * Callbacks for an upload: success, an uploaded message, or a failure with its error text.
 */
package com.selnerio.esh.interfaces;

public interface UploadSuccessListener {

    void onSuccess();
    void onUploaded(String message);
    void onFailed(String errorMsg);


}
