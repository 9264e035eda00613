/*
 * A Runnable that, each time it runs, asks its ChartAnnotationUpdater to rebuild the chart's
 * last-value annotations.
 */
package app.chart;

public class ChartAnnotationUpdateTask implements Runnable {
  public final ChartAnnotationUpdater annotationUpdater;

  public ChartAnnotationUpdateTask(ChartSetup host, ChartAnnotationUpdater annotationUpdater) {
    this.annotationUpdater = annotationUpdater;
  }

  @Override
  public void run() {
    annotationUpdater.refreshAnnotations();
  }
}
