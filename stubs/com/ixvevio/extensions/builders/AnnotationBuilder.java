/* Part of the plain stand-in for the chart library: builders of annotations; each setter writes
   straight to the annotation. */
package com.ixvevio.extensions.builders;

import android.content.Context;
import android.view.View;

import com.ixvevio.charting.visuals.annotations.AnnotationBase;
import com.ixvevio.charting.visuals.annotations.CustomAnnotation;
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint;
import com.ixvevio.charting.visuals.annotations.TextAnnotation;
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint;
import com.ixvevio.drawing.common.FontStyle;

public abstract class AnnotationBuilder<TAnnotation extends AnnotationBase, TBuilder extends AnnotationBuilder<TAnnotation, TBuilder>> {
    protected final TAnnotation annotation;

    protected AnnotationBuilder(TAnnotation annotation) {
        this.annotation = annotation;
    }

    protected abstract TBuilder getThis();

    public TAnnotation build() {
        return annotation;
    }

    public TBuilder withX1(Comparable x1) {
        annotation.setX1(x1);
        return getThis();
    }

    public TBuilder withY1(Comparable y1) {
        annotation.setY1(y1);
        return getThis();
    }

    public TBuilder withPosition(Comparable x1, Comparable y1) {
        annotation.setX1(x1);
        annotation.setY1(y1);
        return getThis();
    }

    public TBuilder withHorizontalAnchorPoint(HorizontalAnchorPoint anchorPoint) {
        annotation.setHorizontalAnchorPoint(anchorPoint);
        return getThis();
    }

    public TBuilder withVerticalAnchorPoint(VerticalAnchorPoint anchorPoint) {
        annotation.setVerticalAnchorPoint(anchorPoint);
        return getThis();
    }

    public TBuilder withIsEditable(boolean isEditable) {
        annotation.setIsEditable(isEditable);
        return getThis();
    }

    public static class TextAnnotationBuilder extends AnnotationBuilder<TextAnnotation, TextAnnotationBuilder> {
        public TextAnnotationBuilder(Context context) {
            super(new TextAnnotation(context));
        }

        @Override
        protected TextAnnotationBuilder getThis() {
            return this;
        }

        public TextAnnotationBuilder withText(CharSequence text) {
            annotation.setText(text);
            return this;
        }

        public TextAnnotationBuilder withFontStyle(FontStyle fontStyle) {
            annotation.setFontStyle(fontStyle);
            return this;
        }
    }

    public static class CustomAnnotationBuilder extends AnnotationBuilder<CustomAnnotation, CustomAnnotationBuilder> {
        public CustomAnnotationBuilder(Context context) {
            super(new CustomAnnotation(context));
        }

        @Override
        protected CustomAnnotationBuilder getThis() {
            return this;
        }

        public CustomAnnotationBuilder withContent(View content) {
            annotation.setContentView(content);
            return this;
        }
    }
}
