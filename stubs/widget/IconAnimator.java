// Stand-in for Material's end-icon popup animator (animates the dropdown arrow; the stand-in holds no arrow view).
package widget;

public class IconAnimator {
    public void animateIcon(boolean checked) {
    }
}
