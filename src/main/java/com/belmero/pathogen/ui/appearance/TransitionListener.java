/*
 * Previews the selected transition. It builds the matching effect with a duration of 500, stores
 * it in the form's transition field, applies it to the form and opens a PreviewForm; "None"
 * instead clears the form's transition and goes back via the settings form.
 */
package com.belmero.pathogen.ui.appearance;

import com.dornevan.event.CommandEvent;
import com.dornevan.event.CommandListener;
import com.dornevan.transition3d.TransitionFactory;
import com.garnobex.transition3d.PageTurn3D;

final class TransitionListener implements CommandListener
{
	private final TransitionsForm transitions;

	TransitionListener(TransitionsForm transitions)
	{
		this.transitions = transitions;
	}

	public void perform(CommandEvent source)
	{
		String selectedEffect = (String) this.transitions.list.getSelectedItem();

		// These checks are separate ifs; a name that matches none, such as "None", leaves the
		// transition field holding its previous effect.
		if (selectedEffect.equals("Slide horizontally"))
		{
			this.transitions.transition = TransitionFactory.createSlide(0, true, 500);
		}

		if (selectedEffect.equals("Slide vertically"))
		{
			this.transitions.transition = TransitionFactory.createSlide(1, true, 500);
		}

		if (selectedEffect.equals("Fade"))
		{
			this.transitions.transition = TransitionFactory.createFade(500);
		}

		if (selectedEffect.equals("Rotate"))
		{
			this.transitions.transition = PageTurn3D.createFlipPage(500, false);
		}

		if (selectedEffect.equals("Fly in"))
		{
			this.transitions.transition = PageTurn3D.createCurlPage(500);
		}

		if (selectedEffect.equals("Cube"))
		{
			this.transitions.transition = PageTurn3D.createFoldPage(500, false);
		}

		// 3D transitions need an extra flag before use
		if (this.transitions.transition instanceof PageTurn3D)
		{
			((PageTurn3D) this.transitions.transition).useFullSizeTextures(true);
		}

		if (!selectedEffect.equals("None"))
		{
			this.transitions.setTransition(this.transitions.transition);

			// The preview uses the form's backCommand, which calls goBack on this transitions form.
			new PreviewForm(this.transitions.backCommand, "Previewing '" + selectedEffect + "'").show();
		} else
		{
			// "None" skips the preview and returns straight through the settings form.
			this.transitions.setTransition(null);
			this.transitions.settings.goBack();
		}
	}
}
