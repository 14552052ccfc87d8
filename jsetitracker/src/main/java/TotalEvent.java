/*
 * Event that carries an integer total together with the object that raised it.
 */
import java.util.EventObject;

public class TotalEvent extends EventObject {
    private int total;

    public TotalEvent(Object obj, int tot) {
        super(obj);
        total = tot;
    }

    public int getTotal() {
        return total;
    }
}
