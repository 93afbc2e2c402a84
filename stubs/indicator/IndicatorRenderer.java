// Stand-in for the banner library's indicator drawer: keeps the indicator options the banner config hands it.
package indicator;

public class IndicatorRenderer {

    private int width;
    private int height;
    private int style;
    private int currentPage;
    private float slideProgress;
    private float radius;
    private int spacing;
    private int slideMode;
    private int normalColor;
    private int checkedColor;

    public void setIndicatorSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setIndicatorStyle(int style) {
        this.style = style;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setSlideProgress(float slideProgress) {
        this.slideProgress = slideProgress;
    }

    public void setIndicatorRadius(float radius) {
        this.radius = radius;
    }

    public void setIndicatorSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setIndicatorColors(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }
}
