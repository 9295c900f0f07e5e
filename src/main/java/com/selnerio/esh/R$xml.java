/*
 * Four int constants, 2131886080 to 2131886083, each identifying one XML resource by number.
 */
package com.selnerio.esh;

public final class R$xml {
    public static final int file_paths = 2131886080;
    public static final int filepaths = 2131886081;
    public static final int provider_paths = 2131886082;
    public static final int util_code_provider_paths = 2131886083;
}
