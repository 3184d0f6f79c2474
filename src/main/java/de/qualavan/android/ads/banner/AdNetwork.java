/*
 * Enumerates six ad networks, each tagged with a code equal to its declaration position, 0 to 5.
 */
package de.qualavan.android.ads.banner;

public enum AdNetwork {
    ADMOB		(0),
    MADVERTISE	(1),
    BUZZCITY	(2),
    MOJIVA		(3),
    SPONSORMOB	(4),
    INHOUSE		(5);
    
    int code;
    private AdNetwork(int code) {
    	this.code = code;
    }
    
    /**
     * valueOf needs an exact constant name such as "INHOUSE" and throws IllegalArgumentException
     * for any other name.
     */
    public static AdNetwork fromName(String name) {
    	return Enum.valueOf(AdNetwork.class, name);
    }
    
    public static AdNetwork[] allNetworks() {
    	return values().clone();
    }
};
