// Stand-in for the Unity engine's player activity (not the engine): a plain Activity that
// MainActivity extends, so the host can run without Unity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
