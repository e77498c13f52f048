package d;

public final class f_2
    implements a.b_2
{

    public final g_2 a;

    @Override
    public final void a()
    {
        g_2 activity = a;
        // Order matters: i() runs before the saved state is consumed, and m() runs after it.
        j_2 delegate = activity.v();
        delegate.i();
        // Consumes the state saved under the appcompat key
        activity.e.b.a("androidx:appcompat");
        delegate.m();
    }

    public f_2(g_2 activity)
    {
        a = activity;
    }
}
