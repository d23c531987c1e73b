// Stand-in for Bouncy Castle's DEROutputStream (mode 0) and DLOutputStream (mode 1): ASN.1 output streams with definite lengths.
package asn1;

import java.io.OutputStream;

import app.core.MultiAdapter;

public class DefiniteEncoder extends MultiAdapter {
    public final int mode;

    public DefiniteEncoder(OutputStream out, int mode) {
        super(out, 20);
        this.mode = mode;
    }

    @Override
    public DefiniteEncoder derEncoder() {
        return mode == 0 ? this : new DefiniteEncoder((OutputStream) target, 0);
    }

    @Override
    public MultiAdapter dlEncoder() {
        // DER output already meets the DL rules, so both modes keep writing here.
        return this;
    }
}
