// Stand-in for the nend SDK's video ad class. Only its name is used here: the ad SDK looks it up
// to see that the nend SDK is present.
package net.nend.android;

public class NendAdVideo {
}
