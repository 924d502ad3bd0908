// Stand-in for the main menu's OnInitializationCompleteListener (Play services ads): nothing to do when ads start.
package speech;

public final class AdsInitCompleteListener {
}
