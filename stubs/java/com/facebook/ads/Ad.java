// Stand-in for the Facebook Audience Network SDK's common ad type.
package com.facebook.ads;

public interface Ad {
}
