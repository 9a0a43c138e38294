/*
 * Declares the three connection callbacks that BaseGameActivity implements.
 */
package pl.alrora.squargepro.google;

public abstract interface GoogleCallbacks
{
  public abstract void onConnected();
  
  public abstract void onConnectionFailed();
  
  public abstract void onDisconnected();
}
