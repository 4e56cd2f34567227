// Stand-in for Material's end-icon popup animator (animates the dropdown arrow).
package widget;

public class IconAnimator {
    public void animateIcon(boolean checked) {
    }
}
