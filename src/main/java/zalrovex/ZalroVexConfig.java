/*
 * Immutable value holding the HTTP client and heartbeat timing that the heartbeat factories read.
 * It handles default arguments through a bit mask and compares by value over all three fields.
 */
package zalrovex;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class ZalroVexConfig {

    public final OkHttpClient okHttpClient;
    /**
     * Frequency of sending the heartbeat once the app is resumed
     */
    public final long frequencyInMillis;
    /**
     * Delay after the last activity is paused before the heartbeat stops
     */
    public final long deathDelayInMillis;

    /**
     * Each set bit of {@code i} replaces the matching argument with its default value.
     */
    public ZalroVexConfig(OkHttpClient okHttpClientx, long frequency, long death_delay, int i) {
        // Bit 1 selects a new client, and the null check runs after it, so null is accepted only
        // when this bit is set.
        if ((i & 1) != 0) {
            okHttpClientx = new OkHttpClient();
        }
        Intrinsics.checkNotNullParameter(okHttpClientx, "okHttpClient");
        if ((i & 2) != 0) {
            // The defaults are 10000 ms between heartbeats and 2000 ms before stopping. For
            // example, i = 6 keeps the given client but uses both timing defaults.
            frequency = 10000L;
        }
        if ((i & 4) != 0) {
            death_delay = 2000L;
        }
        this.okHttpClient = okHttpClientx;
        this.frequencyInMillis = frequency;
        this.deathDelayInMillis = death_delay;
    }

    public ZalroVexConfig() {
        // Mask 7 sets all three bits, so the placeholder null and both zeros are replaced.
        this(null, 0, 0, 7);
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ZalroVexConfig) {
                ZalroVexConfig zalroVexConfig = (ZalroVexConfig) other;
                if (Intrinsics.areEqual(okHttpClient, zalroVexConfig.okHttpClient) &&
                        frequencyInMillis == zalroVexConfig.frequencyInMillis &&
                        deathDelayInMillis == zalroVexConfig.deathDelayInMillis) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with a multiplier of 31: (clientHash * 31 + freqHash) * 31 +
        // delayHash. This matches equals, which compares the same three fields.
        int result = (okHttpClient != null ? okHttpClient.hashCode() : 0) * 0x1f;

        result = (result + Long.hashCode(frequencyInMillis)) * 0x1f;
        return result + Long.hashCode(deathDelayInMillis);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ZalroVexConfig(okHttpClient=")
                .append(okHttpClient)
                .append(", frequencyInMillis=")
                .append(frequencyInMillis)
                .append(", deathDelayInMillis=");

        return sb.append(deathDelayInMillis).append(")").toString();
    }
}
