/*
 * Event codes attached to trace step reports for sent messages, message results and SDK errors.
 */
package com.talvilin.mjsdk_unity;

public class MJSDK_UnitySdkLibEventCode
{
    public final static int C_Message_Protocol          = 10101;
    public final static int C_Message_Protocol_Deal_Suc = 10102;
    public final static int C_Message_Protocol_Deal_Fail= 10103;
    public final static int C_SDK_Fail_Info             = 10104;
}
