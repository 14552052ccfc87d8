/**
 * Callback that receives a TotalEvent carrying an integer total.
 */
public interface TotalListener {
    public abstract void totalChanged(TotalEvent evt);
}
