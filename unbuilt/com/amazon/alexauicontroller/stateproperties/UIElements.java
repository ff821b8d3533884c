package com.amazon.alexauicontroller.stateproperties;

import com.amazon.alexauicontroller.ElementWithChildren;
import com.amazon.alexauicontroller.Scene;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Class for representing UI elements and the scene they belong to
 */
public class UIElements {
    private List<ElementWithChildren> elements;
    private Scene scene;

    /**
     * Construct private fields of the class
     */
    private UIElements(Scene scene, List<ElementWithChildren> elements) {
        this.scene = scene;
        this.elements = elements;
    }

    /**
     * Empty constructor for internal use
     */
    private UIElements() {
    }

    /**
     * Retrieve all ux element list
     * @return list of all ux elements
     */
    public List<ElementWithChildren> getElements() {
        // Returns the stored list itself, which is null when none was set.
        return elements;
    }

    /**
     * Getter for scene information
     * @return scene information
     */
    public Scene getScene() {
        return scene;
    }

    /**
     * Setter to override ux element list
     * @param elements new list of uxElements
     */
    public void setElements(List<ElementWithChildren> elements) {
        this.elements = elements;
    }

    /**
     * Setter to override scene information
     * @param scene new scene information
     */
    public void setScene(Scene scene) {
        this.scene = scene;
    }

    /**
     * Builder class for {@link UIElements}
     */
    public static class Builder {
        private List<ElementWithChildren> elements;
        private Scene scene;

        /**
         * Setter for scene
         * @param scene value for the scene of the experience
         * @return Builder object
         */
        public Builder withScene(Scene scene) {
            this.scene = scene;
            return this;
        }

        /**
         * Setter for elements
         * @param elements list of given UX elements
         * @return Builder object
         */
        public Builder withElements(List<ElementWithChildren> elements) {
            this.elements = elements;
            return this;
        }

        /**
         * Build and return a {@link UIElements} object from the builder
         * @return newly created {@link UIElements} object
         */
        public UIElements build() {
            // The builder's list is shared, not copied, so adding elements after build also
            // changes the built object.
            return new UIElements(scene, elements);
        }

        /**
         * Function used for adding to the ui element list by builder
         * @param element UX element to be added to the builder
         * @return Builder object
         */
        public Builder addUIElement(ElementWithChildren element) {
            // The list is created on the first add only. A builder that never adds or sets
            // elements builds an object whose elements are null, not empty.
            if (elements == null) {
                elements = new ArrayList<>();
            }
            // When withElements supplied a list, the element is appended to the caller's own list.
            // An unmodifiable list throws UnsupportedOperationException here.
            elements.add(element);
            return this;
        }
    }

    /**
     * Compare 2 UIElements objects
     * @param o object to be compared against
     * @return boolean True when o is the same value as this object
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instance of a subclass never equals a UIElements, because the classes must match
        // exactly.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UIElements uiElements = (UIElements) o;
        // Null fields compare equal to each other, and the lists compare element by element in
        // order.
        return Objects.equals(scene, uiElements.scene) && Objects.equals(elements,
                uiElements.elements);
    }

    /**
     * Create hashCode for the UIElements object
     * @return Integer hash value
     */
    @Override
    public int hashCode() {
        return Objects.hash(scene, elements);
    }

    /**
     * String for print statements and representation
     * @return String to represent the UIElements object
     */
    @Override
    public String toString() {
        return "UIElements{" +
                "scene=" + scene +
                ", elements=" + elements +
                '}';
    }
}
