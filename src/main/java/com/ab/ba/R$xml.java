/*
 * Holds the int resource ID of the network_security_config XML resource.
 */
package com.ab.ba;

public final class R$xml {
    public static final int network_security_config = 2131623936;
}
