/*
 * Deletes a payment row on long press. The pressed view's tag is the row's position in the
 * importer's paysItems list, and that record's id is emitted as deletePayItem together with a
 * fixed 0L.
 */
package app.listeners;

import android.view.View;

import app.socket.PaymentRecord;
import app.socket.SocketClient;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter;

import java.util.ArrayList;

public final class PayItemLongClickListener  implements View.OnLongClickListener {
	 public final PayImporter importer;
	   public PayItemLongClickListener(PayImporter importer ) {
        this.importer = importer;
    }

	@Override
	public boolean onLongClick(View it) {
 
            PayImporter owner = this.importer;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // The tag must be set and must parse as an int index inside paysItems, or the press
            // throws instead of emitting.
            String sid = it.getTag().toString();
            int index = Integer.parseInt(sid);
            io.socket.client.Socket socket = SocketClient.socket;
            Object[] args = new Object[2];
             ArrayList<PaymentRecord> list = owner.paysItems;
           // the item's id goes out; the second code (0) is not read
           list.get(index).getClass();
           args[0] = list.get(index).id;    
           list.get(index).getClass();
           args[1] = 0L;    
            socket.emit("deletePayItem", args);
            return true;
      }
}
