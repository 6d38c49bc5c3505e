package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * An error that the framework's server answered (a business error code in a well-formed answer).
 */
public class StarbabaServerError extends VolleyError {

    public StarbabaServerError() {
    }

    public StarbabaServerError(String message) {
        super(message);
    }
}
