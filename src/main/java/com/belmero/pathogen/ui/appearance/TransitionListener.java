package com.belmero.pathogen.ui.appearance;

import com.a.a.c.b;
import com.a.a.c.c;

final class TransitionListener implements c
{
	private final TransitionsForm transitions;

	TransitionListener(TransitionsForm transitions)
	{
		this.transitions = transitions;
	}

	public void a(b source)
	{
		TransitionsForm parent;

		String name = (String) (parent = this.transitions).list.j();

		String selectedEffect = (String) (parent = this.transitions).list.j();

		// Each name must match an entry added by TransitionsForm. A name that matches none keeps
		// the previous transition.
		if (selectedEffect.equals("Slide horizontally"))
		{
			this.transitions.transition = com.a.a.h.a.a(0, true, 500);
		}

		if (selectedEffect.equals("Slide vertically"))
		{
			this.transitions.transition = com.a.a.h.a.a(1, true, 500);
		}

		if (selectedEffect.equals("Fade"))
		{
			this.transitions.transition = com.a.a.h.a.a(500);
		}

		if (selectedEffect.equals("Rotate"))
		{
			this.transitions.transition = com.a.a.h.b.a(500, false);
		}

		if (selectedEffect.equals("Fly in"))
		{
			this.transitions.transition = com.a.a.h.b.a(500);
		}

		if (selectedEffect.equals("Cube"))
		{
			this.transitions.transition = com.a.a.h.b.b(500, false);
		}

		// 3D transitions need an extra flag before use
		if (this.transitions.transition instanceof com.a.a.h.b)
		{
			((com.a.a.h.b) this.transitions.transition).b(true);
		}

		// For None, the form's transition is cleared and control returns to settings without a
		// preview.
		if (!name.equals("None"))
		{
			this.transitions.a((parent = this.transitions).transition);

			// The preview uses the form's backCommand, which calls aB on this transitions form.
			new PreviewForm((parent = this.transitions).backCommand, "Previewing '" + name + "'").aA();
		} else
		{
			this.transitions.a((com.a.a.h.f) null);
			this.transitions.settings.aB();
		}
	}
}
