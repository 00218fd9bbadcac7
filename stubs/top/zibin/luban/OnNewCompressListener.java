// Stand-in for the Luban library (top.zibin.luban), which no registry serves: told when compression starts and,
// for each image, its compressed file or the error.
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {

    void onStart();

    /** @param source the image as it was given (its Uri as a string); compressFile the file to use instead */
    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
