/*
 * Runs on its own thread: it fetches the neighbouring cell list through the owner's b field and
 * copies it into the owner's g list.
 */
package com.tencent.map.b;

import android.telephony.NeighboringCellInfo;

import java.util.List;

final class d$1 extends Thread
{
  private d_2 a;

  d$1(d_2 owner)
  {
    this.a = owner;
  }

  @Override
  public final void run()
  {
    // refresh the cached neighbouring cell list under the owner's lock
    if (this.a.b != null)
    {
      List<NeighboringCellInfo> cellInfos = this.a.b.getNeighboringCellInfo();
      synchronized (this.a.i)
      {
        // A null result leaves g unchanged. Holding i keeps the clear and addAll together for any
        // code that also locks i.
        if (cellInfos != null)
        {
          this.a.g.clear();
          this.a.g.addAll(cellInfos);
        }
      }
    }
    d_2.access$3800(this.a, false);
  }
}
