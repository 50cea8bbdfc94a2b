/*
 * Checks that computeValues fills one value per option by calling computeValue with the matching
 * weight, and leaves any further slots untouched.
 */
package app.navigation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class AbstractControllerTest {
    static final Option A = new Option() { }, B = new Option() { };

    final AbstractController controller = new AbstractController() {
        @Override
        protected double computeValue(Request request, Scope scope, Option option, OptionData data, double weight) {
            // Gives A one times its weight and B two times, so each result shows which option and
            // weight it came from.
            return (option == A ? 1 : 2) * weight;
        }
    };

    @Test
    void computeValuesFillsEachValueFromComputeValue() {
        double[] values = new double[3];
        controller.computeValues(null, null, new Option[] {A, B}, new OptionData[2], values, new double[] {3, 4, 9});
        // A with weight 3 gives 3 and B with weight 4 gives 8; the third slot keeps its 0 because
        // only two options are passed, even though three weights are.
        assertArrayEquals(new double[] {3, 8, 0}, values);
    }
}
