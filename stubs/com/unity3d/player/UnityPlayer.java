// Stand-in for the Unity engine's player (not the engine): UnitySendMessage prints, one line
// each, what the engine's GameObject would receive.
package com.unity3d.player;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + " " + message);
    }
}
