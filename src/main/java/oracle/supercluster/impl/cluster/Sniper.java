package oracle.supercluster.impl.cluster;

import java.util.TimerTask;

/**
 * Timer task that ends a stopped server once its stop() call has returned to the client.
 */
class Sniper extends TimerTask
{
  private final SniperVictim m_victim;

  Sniper(SniperVictim victim)
  {
    m_victim = victim;
  }

  public void run()
  {
    m_victim.shoot();
  }
}
