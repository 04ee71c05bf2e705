/*
 * A parameter-carrying view model typed to NormalPromptViewParams, with no members of its own.
 */
package app.ui.prompt2;

import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;

import app.base.viewmodel.ParamsViewModel;

public class NormalPrompt extends ParamsViewModel<NormalPromptViewParams> {

}
