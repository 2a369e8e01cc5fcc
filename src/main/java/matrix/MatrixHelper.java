/*
 * Wraps a 3x3 matrix as nine floats and can return its inverse as a new helper. The array is
 * cloned both when it comes in and when it goes out, so no caller can change a helper's values
 * afterwards.
 */
package matrix;

import android.graphics.Matrix;

/**
 * Holds the nine values of an image matrix (as Matrix.getValues gives them).
 */
public class MatrixHelper {
    private final float[] mValues;

    public MatrixHelper(float[] values) {
        mValues = values.clone();
    }

    /**
     * The inverse: it maps the view back to the original bitmap's pixels. A matrix that cannot be
     * inverted gives the identity.
     */
    public MatrixHelper normalize() {
        Matrix m = new Matrix();
        m.setValues(mValues);
        Matrix inverse = new Matrix();
        m.invert(inverse);
        float[] values = new float[9];
        inverse.getValues(values);
        return new MatrixHelper(values);
    }

    public float[] toValues() {
        return mValues.clone();
    }
}
