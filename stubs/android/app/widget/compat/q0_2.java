// Stand-in for ViewPropertyAnimatorCompat (unreachable library branch).
package app.widget.compat;

public class q0_2 {
}
