/*
 * Holds the system AudioManager obtained from the given Android context.
 */
package video;

import android.content.Context;
import android.media.AudioManager;

public class AudioController
    implements Audio
{
    public AudioManager audioManager;

    public AudioController(
        final Context context )
    {
        super();
        // getSystemService returns Object, so the cast to AudioManager is needed.
        this.audioManager = ( AudioManager )context.getSystemService( Context.AUDIO_SERVICE );
    }
}
