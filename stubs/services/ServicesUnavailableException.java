// Stand-in for com.google.android.gms.common.GooglePlayServicesNotAvailableException (Play services base): declaration only, what maps/bridge needs to compile.
package services;

public class ServicesUnavailableException extends Exception {
    public final int errorCode;

    public ServicesUnavailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
